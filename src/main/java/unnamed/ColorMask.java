package unnamed;

class ColorMask {
    public boolean red = true;
    public boolean green = true;
    public boolean blue = true;
    public boolean alpha = true;

    private ColorMask() {
    }

    ColorMask(StateAccessMarker marker) {
        this();
    }
}
