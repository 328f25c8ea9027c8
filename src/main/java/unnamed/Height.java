package unnamed;

/** A biome's terrain height: the base height and how far the ground varies around it. */
public class Height {
    public final float rootHeight;
    public final float variation;

    public Height(float rootHeight, float variation) {
        this.rootHeight = rootHeight;
        this.variation = variation;
    }
}
