package unnamed;

/** An element a screen places among its children, at the position it was added with. */
public class ScreenElement {
    public int x;
    public int y;
}
