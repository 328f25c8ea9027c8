package unnamed;

/**
 * Called while the world is drawn, with the fraction of the tick that has passed.
 */
public class RenderEvent extends Event {
    private final float partialTicks;

    public RenderEvent(float partialTicks) {
        this.partialTicks = partialTicks;
    }

    public float getPartialTicks() {
        return this.partialTicks;
    }
}
