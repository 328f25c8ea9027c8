package unnamed;

/**
 * Stencil function with plain GL values; 519 is GL_ALWAYS.
 */
class StencilFuncState {

    public int func = 519;

    public int ref = 0;

    /**
     * -1 has every bit set, so every stencil bit is compared.
     */
    public int mask = -1;

    private StencilFuncState() {
    }

    StencilFuncState(StencilAccess access) {
        this();
    }
}
