package unnamed;

/** The biome's foliage (leaves, vines) colour. */
public class FoliageColorResolver implements Weigher {
    @Override
    public int weigh(Biome biome, BlockPos pos) {
        return biome.getFoliageColorAtPos(pos);
    }
}
