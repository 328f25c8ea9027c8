package unnamed;

/**
 * Abstract base for every drawable GUI element. A component knows how to handle
 * mouse events, reset, and report its {@link Panel}.
 */
public abstract class Component {

    private String name;
    protected final GameClient client;
    /**
     * Shared by all components. Each constructor overwrites it, so the most recently built
     * component's renderer applies to every instance.
     */
    protected static GuiRenderer renderer = null;

    public Component(String title, GuiRenderer renderer) {
        // The client is captured once at construction and never re-read.
        this.client = GameClient.getInstance();
        this.name = title;
        Component.renderer = renderer;
    }

    public String getName() {
        return this.name;
    }

    public abstract void onPress(PressEvent pressEvent);

    public abstract void onRelease(ReleaseEvent releaseEvent);

    public abstract void onDrag(DragEvent dragEvent);

    public abstract void onScroll(ScrollEvent scrollEvent);

    public abstract void reset();

    public abstract Panel getPanel();

    public abstract void update();

    /** The component a TextRun owned by has no width limit; no component is it here (origin unknown). */
    public static final Component ROOT = null;

    /** The chat component this one shows, which styles its TextRuns; none here (origin unknown). */
    public ChatComponent getSource() {
        return null;
    }
}
