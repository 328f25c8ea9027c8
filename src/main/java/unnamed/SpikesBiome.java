/*
 * Biome variant that, when spikes are enabled, uses ice as its top block and, per call to
 * generate, places three spike features and two large spike features on the surface at random
 * offsets before the normal decoration runs. Its creature spawn list is emptied. createSpikesBiome
 * builds the enabled variant, with colour, name, height and adjusted climate.
 */
package unnamed;

import java.util.Random;

public class SpikesBiome extends Biome {
	private boolean spikesEnabled;
	private BigTreeFeature spikeFeature = new BigTreeFeature();
	private SpikeGenerator largeSpikeFeature = new SpikeGenerator(4);


	public SpikesBiome(int id, boolean spikesEnabled) {
		super(id);
		this.spikesEnabled = spikesEnabled;
		if (this.spikesEnabled) {
			this.topBlock = Blocks.ICE.getDefaultStateOrNull();
		}

		this.creatureSpawns.clear();
	}

	@Override
	public void generate(World world, Random random, BlockPos pos) {
		int i;
		int i1;
		if (this.spikesEnabled) {
			for (i = 0; i < 3; ++i) {
				// Offsets range 8..23 on x and z from the given position.
				i1 = random.nextInt(16) + 8;
				int i2 = random.nextInt(16) + 8;
				this.spikeFeature.generate(world, random, world.getTopSolidOrLiquidBlock(pos.offset(i1, 0, i2)));
			}

			for (i = 0; i < 2; ++i) {
				i1 = random.nextInt(16) + 8;
				int i2 = random.nextInt(16) + 8;
				this.largeSpikeFeature.generate(world, random, world.getTopSolidOrLiquidBlock(pos.offset(i1, 0, i2)));
			}
		}

		super.generate(world, random, pos);
	}

	@Override
	public BiomeDecorator createBiomeDecorator(Random random) {
		return new SpikeDecorator(false);
	}

	@Override
	protected Biome createSpikesBiome(int id) {
		// setScale receives temperature and rainfall plus 0.1, while the fields set just below are
		// raised by 0.3 and 0.4.
		Biome biome = new SpikesBiome(id, true)
				.setColor(13828095, true)
				.setName(String.valueOf(this.name) + " Spikes")
				.disableRain()
				.setHeight(0.0F, 0.5F)
				.setScale(new Vec2(this.temperature + 0.1F, this.rainfall + 0.1F));
		biome.temperature = this.temperature + 0.3F;
		biome.rainfall = this.rainfall + 0.4F;
		return biome;
	}
}
