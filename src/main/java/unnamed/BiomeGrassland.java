/*
 * Grassland biome whose constructor registers a horse spawn entry and writes shared
 * BiomeProperties values. pickVariant picks which tree feature to use. copyScaled builds a
 * BiomeGrasslandMutation with terrain values derived from this biome's own. decorate scatters
 * flowers and then runs the base decoration.
 */
package unnamed;

import java.util.Random;

public class BiomeGrassland extends Biome {

	private static final JungleTreeFeature plainsVariant = new JungleTreeFeature(false);

	protected BiomeGrassland(int mutationID) {
		super(mutationID);
		BiomeRegistry.add(new SpawnEntry(Horse.class, 1, 2, 6));
		BiomeProperties.lightOpacity = 1;
		BiomeProperties.translucent = 4;
		BiomeProperties.lightEmission = 20;
	}

	@Override
	public Feature pickVariant(Random rand) {
		// nextInt(5) gives 0 to 4, so plainsVariant comes back in four draws of five and
		// randomVariant only on 0.
		return rand.nextInt(5) > 0 ? plainsVariant : randomVariant;
	}

	@Override
	protected Biome copyScaled(int mutationID) {
		BiomeGrasslandMutation copy = new BiomeGrasslandMutation(mutationID, this);
		// For example, a baseHeight of 0.2 gives (0.2 + 1) * 0.5 = 0.6.
		copy.baseHeight = (this.baseHeight + 1) * 0.5F;
		copy.heightVariation = this.heightVariation * 0.5F + 0.3F;
		copy.scale = this.scale * 0.5F + 1.2F;
		return copy;
	}

	@Override
	public void decorate(World worldIn, Random rand, BlockPos pos) {
		FlowerGenerator.setBlock(Blocks2.GRASS);

		for (int i = 0; i < 7; ++i) {
			// The x and z offsets each fall in 8 to 23 from pos.
			int j = rand.nextInt(16) + 8;
			int k = rand.nextInt(16) + 8;
			// The height is drawn below the top solid or liquid block's y plus 32, and nextInt
			// throws if that bound is not positive.
			int l = rand.nextInt(worldIn.getTopSolidOrLiquidBlock(pos.offset(j, 0, k)).getY() + 32);
			FlowerGenerator.generateAt(worldIn, rand, pos.offset(j, l, k));
		}

		super.decorate(worldIn, rand, pos);
	}
}
