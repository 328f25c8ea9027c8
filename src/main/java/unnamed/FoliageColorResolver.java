package unnamed;

/** The biome's foliage (leaves, vines) colour. */
public class FoliageColorResolver implements ColorResolver {
    @Override
    public int getColorAtPos(Biome biome, BlockPos pos) {
        return biome.getFoliageColorAtPos(pos);
    }
}
