/*
 * Mutated grassland that picks its surface and filler blocks from each column's height before
 * calling generateTerrain, and hands decoration to BiomeProperties.decorate.
 */
package unnamed;

import java.util.Random;

public class BiomeGrasslandMutation extends BiomeMutation {

	public BiomeGrasslandMutation(int mutationID, Biome template) {
		super(mutationID, template);
		BiomeProperties.lightOpacity = 2;
		BiomeProperties.translucent = 2;
		BiomeProperties.lightEmission = 5;
	}

	@Override
	public void generateAt(World world, Random rand, ChunkPrimer ch, int x, int z, double height) {
		// Both fields are reset on every call, so gravel chosen for one column does not carry over
		// into the next.
		topBlock = BlockDefaults.grass.getDefaultState();
		fillerBlock = BlockDefaults.dirt.getDefaultState();
		// The higher cutoff must be tested first: above 1.75 gives gravel, above -0.5 gives a
		// coarse dirt top over dirt, and anything lower gives grass over dirt.
		if (height > 1.75) {
			topBlock = BlockDefaults.gravel.getDefaultState();
			fillerBlock = BlockDefaults.gravel.getDefaultState();
		} else if (height > -0.5) {
			topBlock = BlockDefaults.dirt.getDefaultState().withProperty(BlockDirt.VARIANT, DirtType.COARSE_DIRT);
		}
		generateTerrain(world, rand, ch, x, z, height);
	}

	@Override
	public void decorate(World world, Random rand, BlockPos pos) {
		BiomeProperties.decorate(world, rand, this, pos);
	}
}
