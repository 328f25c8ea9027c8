package unnamed;

/** The biome's water colour. */
public class WaterColorResolver implements ColorResolver {
    @Override
    public int getColorAtPos(Biome biome, BlockPos pos) {
        return biome.waterColor;
    }
}
