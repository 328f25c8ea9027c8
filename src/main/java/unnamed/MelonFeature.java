package unnamed;

/** Scatters melons around a spot, as BlockFeature scatters a plant. */
public class MelonFeature extends BlockFeature {
    public MelonFeature() {
        super(Blocks.MELON_BLOCK);
    }
}
