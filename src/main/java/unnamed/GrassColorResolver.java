package unnamed;

/** The biome's grass colour. */
public class GrassColorResolver implements ColorResolver {
    @Override
    public int getColorAtPos(Biome biome, BlockPos pos) {
        return biome.getGrassColor(pos);
    }
}
