package unnamed;

class TexEnvState {
    public TexEnvMode primary = new TexEnvMode(32823);
    public TexEnvMode secondary = new TexEnvMode(10754);

    public float offsetX = 0;
    public float offsetY = 0;

    /**
     * Only this class can create instances; all fields are public.
     */
    private TexEnvState() {

    }
}
