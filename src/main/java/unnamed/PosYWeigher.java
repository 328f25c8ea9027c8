/*
 * Weighs by the biome's water color; the position is ignored.
 */
package unnamed;

class PosYWeigher implements Weigher {

    @Override
    public int weigh(Biome biomeMap, BlockPos pos) {
        return biomeMap.waterColor;
    }

}
