package unnamed;

/** Scatters fire around a spot, as BlockFeature scatters a plant. */
public class FireFeature extends BlockFeature {
    public FireFeature() {
        super(Blocks.FIRE);
    }
}
