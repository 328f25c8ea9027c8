/*
 * Paints terrain columns with red sand, stained-clay layers and bedrock, and optionally raises
 * stone pillars above the existing ground. buildSurface walks one column from y 255 down to 0. It
 * places a top block at the first stone under air and recolours a set depth of stone below it.
 * Clay colours come from a 64-entry band table that initBands builds from the world seed and
 * getBandBlock reads with a noise-driven shift. The table and the noise generators are cached in
 * fields and rebuilt whenever the world seed changes, so band lookups only work once buildSurface
 * has run.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public class BadlandsBiome extends Biome {
	/**
	 * Clay colour per height, indexed modulo 64; null until initBands runs.
	 */
	private BlockState[] bands;
	/**
	 * World seed the cached bands and noise were built for; compared on every buildSurface call.
	 */
	private long seed;
	private OctaveNoise noiseA;
	private OctaveNoise noiseB;
	/**
	 * Created only in initBands and read only by getBandBlock.
	 */
	private OctaveNoise bandNoise;
	private boolean generateHills;
	private boolean hasTemples;

	/**
	 * Writes static fields on Features, which are shared by every instance, and raises baseHeight
	 * to 5 when hasTemples is set.
	 */
	public BadlandsBiome(final int id, final boolean generateHills, final boolean hasTemples) {
		super(id);
		this.generateHills = generateHills;
		this.hasTemples = hasTemples;
		this.initialize();
		this.setTemperatureRainfall(2.0F, 0.0F);
		BiomeRegistry.clear();
		this.topBlock = Blocks.SAND.getDefaultStateOrNull().withProperty(SandBlock.VARIANT, SandType.RED_SAND);
		this.fillerBlock = Blocks.STAINED_HARDENED_CLAY.getDefaultStateOrNull();
		Features.baseHeight = -999;
		Features.heightVariation = 20;
		Features.surfaceDepth = 3;
		Features.fillerDepth = 5;
		Features.minimumRoughness = 0;
		BiomeRegistry.clear();
		if (hasTemples) {
			Features.baseHeight = 5;
		}
	}

	@Override
	public Feature getRandomVariant(final Random random) {
		// Ignores the random source and returns the same variant on every call.
		return this.randomVariant;
	}

	@Override
	public int getCarverPriority(final BlockPos pos) {
		return 10387789;
	}

	@Override
	public int getFeatureSeed(final BlockPos pos) {
		return 9470285;
	}

	@Override
	public void decorate(final World world, final Random random, final BlockPos pos) {
		super.decorate(world, random, pos);
	}

	@Override
	public void buildSurface(final World world, final Random random, final ChunkPrimer chunkPrimer, final int x, final int z, final double noise) {
		// The stored seed is assigned only after both checks, so both compare against the same old
		// value and rebuild together on a seed change.
		if (this.bands == null || this.seed != world.getSeed()) {
			this.initBands(world.getSeed());
		}

		if (this.noiseA == null || this.noiseB == null || this.seed != world.getSeed()) {
			final Random noiseRandom = new Random(this.seed);
			this.noiseA = new OctaveNoise(noiseRandom, 4);
			this.noiseB = new OctaveNoise(noiseRandom, 1);
		}

		this.seed = world.getSeed();
		double randomLevel = 0.0D;
		// Hill pillars: mixedX keeps x's 16-block base but takes z's low bits, and mixedZ does the
		// reverse, e.g. x=37, z=18 gives mixedX 34 and mixedZ 21.
		if (this.generateHills) {
			final int mixedX = (x & -16) + (z & 15);
			final int mixedZ = (z & -16) + (x & 15);
			double abs = Math.min(Math.abs(noise), this.noiseA.sample(mixedX * 0.25D, mixedZ * 0.25D));
			if (abs > 0.0D) {
				final double frequency = 0.001953125D;
				final double scale = Math.abs(this.noiseB.sample(mixedX * frequency, mixedZ * frequency));
				// Squares and scales the value, then caps it at ceil(scale*50)+14; e.g. 3 becomes
				// 22.5, and a scale of 0.1 caps it at 19, so randomLevel is 83.
				abs *= abs * 2.5D;
				final double ceil = Math.ceil(scale * 50.0D) + 14.0D;
				if (abs > ceil) {
					abs = ceil;
				}

				randomLevel = abs + 64.0D;
			}
		}

		final int localX = x & 15;
		final int localZ = z & 15;
		final int step = 1;
		BlockState defaultHeightBlock = Blocks.STAINED_HARDENED_CLAY.getDefaultStateOrNull();
		BlockState defaultLiquidBlock = this.fillerBlock;
		// Truncates toward zero: noise 3 gives 4, noise -9 gives 0, and 0 or less makes later
		// steps use stone as the filler.
		int addedTerrainHeight = (int)(noise / 3.0D + 3.0D + random.nextDouble() * 0.25D);
		// True when noise/3 lies within 0.5 of an even integer; noise 0 gives true, noise 3 gives
		// cos(pi) = -1, so false.
		final boolean floatingStructures = Math.cos(noise / 3.0D * 3.141592653589793D) > 0.0D;
		// -1 means no surface layer is being painted; air resets it, so each exposed stone face
		// starts a new run.
		int surfaceDepth = -1;
		boolean belowAverageHeight = false;
		for (int y = 255; y >= 0; --y) {
			// Air below the hill level becomes stone first, so the surface logic below treats the
			// pillar like natural ground.
			if (chunkPrimer.getBlock(localZ, y, localX).getBlock().getMaterial() == BlockProperties.AIR && y < (int)randomLevel) {
				chunkPrimer.setBlock(localZ, y, localX, Blocks.STONE.getDefaultStateOrNull());
			}
			// One nextInt(5) draw per y; y 0 always becomes bedrock, and y 1 to 4 do so with
			// falling odds.
			if (y <= random.nextInt(5)) {
				chunkPrimer.setBlock(localZ, y, localX, Blocks.BEDROCK.getDefaultStateOrNull());
			}
			else {
				final BlockState state = chunkPrimer.getBlock(localZ, y, localX);
				if (state.getBlock().getMaterial() == BlockProperties.AIR) {
					surfaceDepth = -1;
				}
				else if (state.getBlock() == Blocks.STONE) {
					if (surfaceDepth == -1) {
						belowAverageHeight = false;
						if (addedTerrainHeight <= 0) {
							defaultHeightBlock = null;
							defaultLiquidBlock = Blocks.STONE.getDefaultStateOrNull();
						}
						else if (y >= 59 && y <= 64) {
							defaultHeightBlock = Blocks.STAINED_HARDENED_CLAY.getDefaultStateOrNull();
							defaultLiquidBlock = this.fillerBlock;
						}
						if (y < 63 && (defaultHeightBlock == null || defaultHeightBlock.getBlock().getMaterial() == BlockProperties.AIR)) {
							defaultHeightBlock = Blocks.GRASS.getDefaultStateOrNull();
						}
						// Stone blocks still to recolour under this top block, e.g.
						// addedTerrainHeight 4 at y 70 gives 4 + 7 = 11.
						surfaceDepth = addedTerrainHeight + Math.max(0, y - 63);
						if (y >= 62) {
							// High ground first: above 86 + 2 * addedTerrainHeight the top block
							// is coarse dirt or plain hardened clay, chosen by floatingStructures.
							if (this.hasTemples && y > 86 + addedTerrainHeight * 2) {
								if (floatingStructures) {
									chunkPrimer.setBlock(localZ, y, localX, Blocks.DIRT.getDefaultStateOrNull().withProperty(BlockDirt.VARIANT, DirtType.COARSE_DIRT));
								}
								else {
									chunkPrimer.setBlock(localZ, y, localX, Blocks.HARDENED_CLAY.getDefaultStateOrNull());
								}
							}
							else if (y > 66 + addedTerrainHeight) {
								BlockState blockHeightBlockState = null;
								if (y >= 64 && y <= 127) {
									if (floatingStructures) {
										blockHeightBlockState = Blocks.STAINED_HARDENED_CLAY.getDefaultStateOrNull();
									}
									else {
										blockHeightBlockState = this.getBandBlock(x, y, z);
									}
								}
								else {
									blockHeightBlockState = Blocks.STAINED_HARDENED_CLAY.getDefaultStateOrNull().withProperty(ColoredBlock2.colorProperty, DyeColor.ORANGE);
								}

								chunkPrimer.setBlock(localZ, y, localX, blockHeightBlockState);
							}
							else {
								// Lower ground gets the sand top, and belowAverageHeight makes the
								// layers beneath it orange instead of banded.
								chunkPrimer.setBlock(localZ, y, localX, this.topBlock);
								belowAverageHeight = true;
							}
						}
						else {
							// Below 62 the filler is used, and stained clay filler is forced to
							// orange.
							chunkPrimer.setBlock(localZ, y, localX, defaultLiquidBlock);
							if (defaultLiquidBlock.getBlock() == Blocks.STAINED_HARDENED_CLAY) {
								chunkPrimer.setBlock(localZ, y, localX, defaultLiquidBlock.getBlock().getDefaultStateOrNull().withProperty(ColoredBlock2.colorProperty, DyeColor.ORANGE));
							}
						}
					}
					else if (surfaceDepth > 0) {
						--surfaceDepth;
						if (belowAverageHeight) {
							chunkPrimer.setBlock(localZ, y, localX, Blocks.STAINED_HARDENED_CLAY.getDefaultStateOrNull().withProperty(ColoredBlock2.colorProperty, DyeColor.ORANGE));
						}
						else {
							chunkPrimer.setBlock(localZ, y, localX, this.getBandBlock(x, y, z));
						}
					}
				}
			}
		}
	}

	private void initBands(final long seed) {
		// Starts with plain stained clay, then later passes overwrite entries, so colours drawn
		// later win where ranges overlap.
		this.bands = new BlockState[64];
		Arrays.fill(this.bands, Blocks.STAINED_HARDENED_CLAY.getDefaultStateOrNull());
		final Random random = new Random(seed);
		this.bandNoise = new OctaveNoise(random, 1);

		for (int i = 0; i < 64; ++i) {
			// The loop also adds one, so orange entries sit 2 to 6 apart; e.g. from 0 a draw of 2
			// marks 3, and the next mark falls between 5 and 9.
			i += random.nextInt(5) + 1;
			if (i < 64) {
				this.bands[i] = Blocks.STAINED_HARDENED_CLAY.getDefaultStateOrNull().withProperty(ColoredBlock2.colorProperty, DyeColor.ORANGE);
			}
		}

		// Two to five yellow runs 1 to 3 high, each clipped at index 63.
		int i = random.nextInt(4) + 2;

		for (int offset = 0; offset < i; ++offset) {
			final int height = random.nextInt(3) + 1;
			final int startY = random.nextInt(64);

			for (int y = 0; startY + y < 64 && y < height; ++y) {
				this.bands[startY + y] = Blocks.STAINED_HARDENED_CLAY.getDefaultStateOrNull().withProperty(ColoredBlock2.colorProperty, DyeColor.YELLOW);
			}
		}

		// Two to five brown runs, 2 to 4 high.
		i = random.nextInt(4) + 2;

		for (int offset = 0; offset < i; ++offset) {
			final int height = random.nextInt(3) + 2;
			final int startY = random.nextInt(64);

			for (int y = 0; startY + y < 64 && y < height; ++y) {
				this.bands[startY + y] = Blocks.STAINED_HARDENED_CLAY.getDefaultStateOrNull().withProperty(ColoredBlock2.colorProperty, DyeColor.BROWN);
			}
		}

		// Two to five red runs, 1 to 3 high.
		i = random.nextInt(4) + 2;

		for (int offset = 0; offset < i; ++offset) {
			final int height = random.nextInt(3) + 1;
			final int startY = random.nextInt(64);

			for (int y = 0; startY + y < 64 && y < height; ++y) {
				this.bands[startY + y] = Blocks.STAINED_HARDENED_CLAY.getDefaultStateOrNull().withProperty(ColoredBlock2.colorProperty, DyeColor.RED);
			}
		}

		// Three to five single white entries at cumulative steps of 4 to 19; once the running y
		// passes 63 the inner loop writes nothing.
		i = random.nextInt(3) + 3;
		int y = 0;

		for (int offset = 0; offset < i; ++offset) {
			final int size = 1;
			y += random.nextInt(16) + 4;

			for (int y2 = 0; y + y2 < 64 && y2 < size; ++y2) {
				this.bands[y + y2] = Blocks.STAINED_HARDENED_CLAY.getDefaultStateOrNull().withProperty(ColoredBlock2.colorProperty, DyeColor.WHITE);
				// The bound checks come first, so nextBoolean is drawn only when a neighbour
				// exists, which makes the draw sequence depend on position.
				if (y + y2 > 1 && random.nextBoolean()) {
					this.bands[y + y2 - 1] = Blocks.STAINED_HARDENED_CLAY.getDefaultStateOrNull().withProperty(ColoredBlock2.colorProperty, DyeColor.SILVER);
				}

				if (y + y2 < 63 && random.nextBoolean()) {
					this.bands[y + y2 + 1] = Blocks.STAINED_HARDENED_CLAY.getDefaultStateOrNull().withProperty(ColoredBlock2.colorProperty, DyeColor.SILVER);
				}
			}
		}
	}

	private BlockState getBandBlock(final int x, final int y, final int z) {
		// The noise is sampled at (x/512, x/512), so the shift depends only on x; doubling and
		// rounding gives small offsets.
		final int n = (int)Math.round(this.bandNoise.sample(x * 1.0D / 512.0D, x * 1.0D / 512.0D) * 2.0D);
		// Adding 64 keeps the index non-negative while y+n is at least -64; e.g. y 100 and n -2
		// give 162 % 64 = 34.
		return this.bands[(y + n + 64) % 64];
	}

	@Override
	protected Biome createMutated(final int id) {
		// Hills are generated only when mutating the biome whose id equals Biome.BRYCE.id; any
		// other gets the copied variant and an " M" suffix.
		final boolean generateHills = this.id == Biome.BRYCE.id;
		final BadlandsBiome biomeBase = new BadlandsBiome(id, generateHills, this.hasTemples);
		if (!generateHills) {
			biomeBase.setVariant(this.variantType);
			biomeBase.setName(this.name + " M");
		}
		else {
			biomeBase.setName(this.name + " (Bryce)");
		}

		biomeBase.setColor(this.color, true);
		return biomeBase;
	}
}
