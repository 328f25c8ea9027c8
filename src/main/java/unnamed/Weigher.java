/*
 * Gives an integer weight for a biome at a block position.
 */
package unnamed;

interface Weigher {

    int weigh(Biome biomeMap, BlockPos pos);

}
