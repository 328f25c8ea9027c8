/*
 * Sets up a woodland biome whose tree density, tree choice and extra flower passes depend on the
 * dense flag. getTree and getGrass draw a generator from the given Random on each call, and
 * generate adds a patch and flowers after the base pass.
 */
package unnamed;

import java.util.Random;

public class ForestBiome extends Biome
{
	private boolean isDense;

	public ForestBiome(int _int1, boolean _boolean2)
	{
		super(_int1);
		this.isDense = _boolean2;

		// Dense forests get 2 trees per chunk, others 50.
		if(_boolean2) Features.treesPerChunk = 2;
		else Features.treesPerChunk = 50;

		Features.grassPerChunk = 25;
		Features.flowersPerChunk = 4;

		if(!_boolean2) FeatureRegistry.add(new SpawnEntry(BirchTree.class, 2, 1, 1));
		BiomeRegistry.add(new SpawnEntry(ShrubFeature.class, 10, 4, 4));
	}

	@Override
	public Feature getTree(Random _random)
	{
		// Odds: 1 in 10 default feature, then 45% shrub; non-dense forests take a big tree 15% and
		// a jungle tree of height 4 to 10 30%, while dense ones take that jungle tree the full
		// 45%.
		return _random.nextInt(10) == 0 ? defaultFeature
			: _random.nextInt(2) == 0 ? new ShrubGenerator(WoodType.JUNGLE.getMetadata(), WoodType.OAK.getMetadata())
			: !isDense && _random.nextInt(3) == 0 ? new BigTreeGenerator(false, 10, 20, WoodType.JUNGLE.getMetadata(), WoodType.JUNGLE.getMetadata())
			: new JungleTreeFeature(false, 4 + _random.nextInt(7), WoodType.JUNGLE.getMetadata(), WoodType.JUNGLE.getMetadata(), true);
	}

	@Override
	public Feature getGrass(Random _random)
	{
		return _random.nextInt(4) == 0 ? new TallGrassGenerator(TallGrassType.FERN) : new TallGrassGenerator(TallGrassType.GRASS);
	}

	@Override
	public void generate(World _world, Random _random, BlockPos _region)
	{
		super.generate(_world, _random, _region);
		int i1 = _random.nextInt(16) + 8;
		int i2 = _random.nextInt(16) + 8;
		// Random height below twice the surface height; nextInt throws if that bound is not
		// positive.
		int i3 = _random.nextInt(_world.getHeight(_region.offset(i1, 0, i2)).getY() * 2);
		(new PatchFeature()).generate(_world, _random, _region.offset(i1, i3, i2));

		FlowerFeature worldgenflowers = new FlowerFeature();

		// Fifty flower attempts at offsets 8 to 23 and height 128.
		for (int i = 0; i < 50; ++i)
		{
			i1 = _random.nextInt(16) + 8;
			byte b0 = 1;
			i3 = _random.nextInt(16) + 8;
			worldgenflowers.generate(_world, _random, _region.offset(i1, 128, i3));
		}
	}
}
