package unnamed;

/** A spring of flowing lava. */
public class LavaSpringFeature extends SpringGenerator {
    public LavaSpringFeature() {
        super(Blocks.FLOWING_LAVA, false);
    }
}
