package unnamed;

/** Scatters reeds around a spot, as BlockFeature scatters a plant. */
public class ReedFeature extends BlockFeature {
    public ReedFeature() {
        super(Blocks.REEDS);
    }
}
