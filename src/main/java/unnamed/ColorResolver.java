package unnamed;

/** Gives the colour a biome tints something at a position (grass, foliage, water). */
public interface ColorResolver {
    int getColorAtPos(Biome biome, BlockPos pos);
}
