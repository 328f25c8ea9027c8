package unnamed;

import java.util.Random;

public class FlowerForestBiome extends Biome {
	private int variant;

	protected static final TallTreeFeature delegate = new TallTreeFeature(false, true);
	protected static final TallTreeFeature sparse = new TallTreeFeature(false, false);
	protected static final DarkOakTreeGenerator tallGrass = new DarkOakTreeGenerator(false);

	public FlowerForestBiome(int id, int variant) {
		super(id);

		this.variant = variant;
		Features.depth = 10;
		Features.scale = 2;

		if (this.variant == 1) {
			Features.depth = 6;
			Features.rarity = 100;
			Features.scale = 1;
		}

		setWaterColor(5159473);
		setClimate(0.7F, 0.8F);

		if (this.variant == 2) {
			color = 353825;
			foliageColor = 3175492;
			setClimate(0.6F, 0.6F);
		}

		if (this.variant == 0) {
			BiomeRegistry.add(new SpawnEntry(PigEntity.class, 5, 4, 4));
		}

		if (this.variant == 3) {
			Features.depth = -999;
		}
	}
 
	/**
	 * Sets the foliage color.
	 * @param color the biome's color
	 * @param other when set, the grass color is darkened
	 */
	@Override
	protected Biome setFoliageColor(int color, boolean other) {
		if (variant == 2) {
			color = 353825;
			foliageColor = color;	

			// Masking with 16711422 clears each channel's low bit, so the shift halves every
			// channel without bits spilling into the next, e.g. a channel of 0x81 becomes 0x40.
			if (other) color = (color & 16711422) >> 1;

			return this;
		} else {
			return super.setFoliageColor(color, other);
		}
	}

	@Override
	public Feature randomPosition(Random random) {
		// Variant 3 picks tall grass two times in three.
		if (variant == 3 && random.nextInt(3) > 0) {
			return tallGrass;
		} else {
			// Variant 2 always gets the sparse feature; other variants get it one time in five.
			return variant == 2 || random.nextInt(5) == 0 ? sparse : defaultFeature;
		}
	}

	/**
	 * gets the correct flower.
	 * @param random the random number component
	 * @param pos the block position
	 */
	@Override
	public FlowerType getFlower(Random random, BlockPos pos) {
		if (variant == 1) {
			// The clamp keeps the index below values().length, since 0.9999 times the length
			// truncates to the last index.
			double noise = MathHelper.clamp((1.0D + OctaveNoiseGenerator.noise((double)pos.getX() / 48.0D, (double)pos.getZ() / 48.0D)) / 2.0D, 0.0D, 0.9999D);
			FlowerType flowerType = FlowerType.values()[(int)(noise * FlowerType.values().length)];
			// Blue orchids never appear here and are replaced by poppies.
			return flowerType == FlowerType.BLUE_ORCHID ? FlowerType.POPPY : flowerType;

		} else {
			return super.getFlower(random, pos);
		}
	}

	/**
	 * places trees and double plants in the specific area.
	 * @param world the world being decorated
	 * @param random used for random number generation
	 * @param pos the block position
	 */
	@Override
	public void decorate(World world, Random random, BlockPos pos) {
		if (variant == 3) {
			for (int i = 0; i < 4; ++i) {
				for (int j = 0; j < 4; ++j) {
					// Each axis offset is 9 to 23: a 4 by 4 grid with up to 2 blocks of jitter.
					BlockPos blockPos = world.getTopPosition(pos
							.offset(i * 4 + 1 + 8 + random.nextInt(3), 0, j * 4 + 1 + 8 + random.nextInt(3)));

					if (random.nextInt(20) == 0) {
						DoublePlantGenerator doublePlant = new DoublePlantGenerator();
						doublePlant.generate(world, random, blockPos);

					} else {
						Feature feature = randomPosition(random);
						feature.reset();

						if (feature.generate(world, random, blockPos)) {
							feature.decorate(world, random, blockPos);
						}
					}
				}
			}
		}

		// The range is -3 to 1, so most calls place none; variant 1 shifts it to -1 to 3.
		int flowerCount = random.nextInt(5) - 3;

		if (variant == 1) {
			flowerCount = flowerCount + 2;
		}

		for (int i = 0; i < flowerCount; i++) {
			Blocks2 doublePlantType = Blocks2.SYRINGA;
			int l = random.nextInt(3);

			if (l == 0) {
				doublePlantType = Blocks2.SYRINGA;
			} else if (l == 1) {
				doublePlantType = Blocks2.ROSE;
			} else if (l == 2) {
				doublePlantType = Blocks2.PAEONIA;
			}

			FlowerGenerator.setFlower(doublePlantType);

			// Up to five tries per plant; the first successful placement ends them.
			for (int i1 = 0; i1 < 5; ++i1) {
				int j1 = random.nextInt(16) + 8;
				int k1 = random.nextInt(16) + 8;
				int i2 = random.nextInt(world.getTopPosition(pos.offset(j1, 0, k1)).getY() + 32);

				if (FlowerGenerator.place(world, random, new BlockPos(pos.getX() + j1, i2, pos.getZ() + k1))) {
					break;
				}
			}
		}

		// Base decoration runs after the double plants are placed.
		super.decorate(world, random, pos);
	}

	/**
	 * gets the grass color; variant 3 blends it halfway toward a fixed tint.
	 * @param pos the block position
	 */
	@Override
	public int getGrassColor(BlockPos pos) {
		int grassColor = super.getGrassColor(pos);
		// Addition binds tighter than the shift, so each channel becomes the average of the base
		// color and the tint.
		return variant == 3 ? (grassColor & 16711422) + 2634762 >> 1 : grassColor;
	}

	/**
	 * creates the mutated variant of this biome
	 * @param id the biome's save id
	 */
	@Override
	protected Biome createMutation(int id) {
		if (this.id == Biome.defaultForest.id) {
			FlowerForestBiome flowerForest = new FlowerForestBiome(id, 1);
			flowerForest.setProperties(new BiomeProperties(temperature, rainfall + 0.2F));

			flowerForest.setName("Flower Forest");
			flowerForest.setFoliageColor(6976549, true);
			flowerForest.setWaterColor(8233509);

			return flowerForest;

		} else {
			return this.id == Biome.variantForest.id || this.id == Biome.secondVariantForest.id ?
					new FlowerForestMutation(this, id, this) :
					new ForestMutation(this, id, this);
		}
	}
}
