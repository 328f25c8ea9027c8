package unnamed;

/**
 * Stencil state with plain GL values; 7680 is GL_KEEP.
 */
class StencilOpState {
    public StencilFuncState DEFAULT = new StencilFuncState(null);

    /**
     * -1 has every bit set, so every stencil bit can be written.
     */
    public int mask = -1;

    public int sfail = 7680;

    public int dpfail = 7680;

    public int dppass = 7680;
    private StencilOpState() {
    }

    StencilOpState(StencilAccess access) {
        this();
    }
}
