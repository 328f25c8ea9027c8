package unnamed;

class Viewport {
    public int x;
    public int y;
    public int width;
    public int height;

    private Viewport() {
    }

    Viewport(StateAccessMarker marker) {
        this();
    }
}
