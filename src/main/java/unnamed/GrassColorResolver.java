package unnamed;

/** The biome's grass colour. */
public class GrassColorResolver implements Weigher {
    @Override
    public int weigh(Biome biome, BlockPos pos) {
        return biome.getGrassColor(pos);
    }
}
