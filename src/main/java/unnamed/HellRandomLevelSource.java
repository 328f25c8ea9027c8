/*
 * Builds Nether-style chunks from noise. provideChunk reseeds one shared Random from the chunk
 * coordinates, fills a ChunkPrimer with lava and netherrack from interpolated 3D density, reworks
 * the surface layers with soul sand, gravel, air and lava, then runs the cave carver and, when
 * enabled, the fortress before wrapping the primer in a Chunk with biome ids and skylight.
 * populate later scatters ores, fire, mushrooms, lava springs, plants and glowstone with the same
 * Random. Noise buffers and the Random are instance state, so calls on one instance must not
 * overlap.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class HellRandomLevelSource implements ChunkProvider {

	private final World world;
	private final boolean generateFortress;
	/**
	 * Seeded once here to build the noise generators, then reseeded per chunk in provideChunk and
	 * drawn on by generateSurface and populate.
	 */
	private final Random random;

	/**
	 * Reused 16x16 buffers for per-column surface noise, refilled by generateSurface for each
	 * chunk.
	 */
	private double[] surfaceNoise = new double[256];
	private double[] ceilingNoise = new double[256];
	private double[] depthNoise = new double[256];

	/**
	 * Density grid of 5x17x5 samples; buildNoise allocates it on the first call and refills it
	 * after that.
	 */
	private double[] noiseArray;

	private final OctaveNoise lowerNoise;
	private final OctaveNoise upperNoise;
	private final OctaveNoise selectorNoise;
	private final OctaveNoise surfaceGen;
	private final OctaveNoise depthGen;
	public final OctaveNoise scaleNoise;
	public final OctaveNoise roughnessNoise;

	private final FireFeature fireSpawner;;
	private final MushroomFeature mushroomSpawner;
	private final LavaSpringFeature lavaSpringSpawner;
	private final Feature glowstoneSpawner;
	private final SpringGenerator oreSpawnerB;
	private final SpringGenerator oreSpawnerA;
	private final BlockFeature flowerSpawner;
	private final BlockFeature plantSpawner;

	private final FortressFeature fortress;

	private final MapGenBase caveCarver;

	public HellRandomLevelSource(World world, boolean generateFortress, long seed) {
		this.fireSpawner = new FireFeature();
		this.mushroomSpawner = new MushroomFeature();
		this.lavaSpringSpawner = new LavaSpringFeature();
		this.glowstoneSpawner = new OreVeinGenerator(Blocks.GLOWSTONE.getDefaultState(), 14, BlockMatcher.block(Blocks.NETHERRACK));
		this.oreSpawnerB = new SpringGenerator(Blocks.ORE, true);
		this.oreSpawnerA = new SpringGenerator(Blocks.ORE, false);
		this.flowerSpawner = new BlockFeature(Blocks.FLOWER);
		this.plantSpawner = new BlockFeature(Blocks.MUSHROOM);
		this.fortress = new FortressFeature();
		this.caveCarver = new CaveCarver();
		this.world = world;
		this.generateFortress = generateFortress;
		random = new Random(seed);
		// All seven generators take the same Random in sequence, so each one's setup can depend on
		// what the ones before it drew.
		lowerNoise = new OctaveNoise(random, 16);
		upperNoise = new OctaveNoise(random, 16);
		selectorNoise = new OctaveNoise(random, 8);
		surfaceGen = new OctaveNoise(random, 4);
		depthGen = new OctaveNoise(random, 4);
		scaleNoise = new OctaveNoise(random, 10);
		roughnessNoise = new OctaveNoise(random, 16);
	}

	/**
	 * Turns a 5x17x5 density grid into 16x128x16 blocks by trilinear interpolation, with each cell
	 * 4 blocks wide and 8 tall.
	 */
	public void generateTerrain(int x, int z, ChunkPrimer primer) {
		int cellSize = 4;
		int lavaLevel = 32;
		int sizeX = cellSize + 1;
		int sizeY = 17;
		int sizeZ = cellSize + 1;
		// Sample origin is chunk x times 4, so neighbouring chunks share their edge samples: chunk
		// 1 starts at sample column 4, which is chunk 0's last.
		noiseArray = buildNoise(noiseArray, x * cellSize, 0, z * cellSize, sizeX, sizeY, sizeZ);

		// Interpolate the coarse noise grid into 4x8x4 block cells
		for (int cellX = 0; cellX < cellSize; ++cellX) {
			for (int cellZ = 0; cellZ < cellSize; ++cellZ) {
				for (int cellY = 0; cellY < 16; ++cellY) {
					double yStep = 0.125;
					// Index is (x*sizeZ+z)*sizeY+y, matching buildNoise's fill order; cellX=1,
					// cellZ=2, cellY=3 gives (1*5+2)*17+3=122.
					double c000 = noiseArray[((cellX + 0) * sizeZ + cellZ + 0) * sizeY + cellY + 0];
					double c001 = noiseArray[((cellX + 0) * sizeZ + cellZ + 1) * sizeY + cellY + 0];
					double c100 = noiseArray[((cellX + 1) * sizeZ + cellZ + 0) * sizeY + cellY + 0];
					double c101 = noiseArray[((cellX + 1) * sizeZ + cellZ + 1) * sizeY + cellY + 0];
					// Per-block vertical step, one eighth of the change to the sample above, since
					// a cell spans 8 layers.
					double s000 = (noiseArray[((cellX + 0) * sizeZ + cellZ + 0) * sizeY + cellY + 1] - c000) * yStep;
					double s001 = (noiseArray[((cellX + 0) * sizeZ + cellZ + 1) * sizeY + cellY + 1] - c001) * yStep;
					double s100 = (noiseArray[((cellX + 1) * sizeZ + cellZ + 0) * sizeY + cellY + 1] - c100) * yStep;
					double s101 = (noiseArray[((cellX + 1) * sizeZ + cellZ + 1) * sizeY + cellY + 1] - c101) * yStep;

					for (int sub = 0; sub < 8; ++sub) {
						double xStep = 0.25;
						double v0 = c000;
						double v1 = c001;
						// Per-block step along x, a quarter of the change across the 4-block cell.
						double dv0 = (c100 - c000) * xStep;
						double dv1 = (c101 - c001) * xStep;

						for (int subX = 0; subX < 4; ++subX) {
							double zStep = 0.25;
							double w = v0;
							double dw = (v1 - v0) * zStep;

							for (int subZ = 0; subZ < 4; ++subZ) {
								// Stays null when the layer is at or above 32 and the density is
								// not positive.
								BlockState state = null;
								// Block y is cellY*8+sub. Only layers below 32 get lava, and a
								// positive density overrides that with netherrack.
								if (cellY * 8 + sub < lavaLevel) {
									state = Blocks.LAVA.getDefaultState();
								}
								if (w > 0.0) {
									state = Blocks.NETHERRACK.getDefaultState();
								}
								// For cellY=3 and sub=5 the block y is 29, below lavaLevel, so it
								// gets lava unless w is positive.
								primer.setBlock(subX + cellX * 4, sub + cellY * 8, subZ + cellZ * 4, state);
								w += dw;
							}
							v0 += dv0;
							v1 += dv1;
						}
						c000 += s000;
						c001 += s001;
						c100 += s100;
						c101 += s101;
					}
				}
			}
		}
	}

	public void generateSurface(int x, int z, ChunkPrimer primer) {
		int seaLevel = 64;
		double scale = 0.03125;
		surfaceNoise = surfaceGen.generate(surfaceNoise, x * 16, z * 16, 0, 16, 16, 1, scale, scale, 1.0);
		ceilingNoise = surfaceGen.generate(ceilingNoise, x * 16, 109, z * 16, 16, 1, 16, scale, 1.0, scale);
		depthNoise = depthGen.generate(depthNoise, x * 16, z * 16, 0, 16, 16, 1, scale * 2.0, scale * 2.0, scale * 2.0);

		for (int localX = 0; localX < 16; ++localX) {
			for (int localZ = 0; localZ < 16; ++localZ) {
				// A flag is set when its noise plus a random 0 to 0.2 is positive. surfaceDepth is
				// depth/3+3 plus up to 0.25, truncated: noise 0 gives 3, noise -9 gives 0.
				int surfaceFlag = surfaceNoise[localX + localZ * 16] + random.nextDouble() * 0.2 > 0.0 ? 1 : 0;
				int ceilingFlag = ceilingNoise[localX + localZ * 16] + random.nextDouble() * 0.2 > 0.0 ? 1 : 0;
				int surfaceDepth = (int) (depthNoise[localX + localZ * 16] / 3.0 + 3.0 + random.nextDouble() * 0.25);
				// -1 means the walk is not inside a solid run; the first netherrack after a gap
				// sets it to surfaceDepth and later blocks count it down.
				int runDepth = -1;
				BlockState top = Blocks.NETHERRACK.getDefaultState();
				BlockState filler = Blocks.NETHERRACK.getDefaultState();

				for (int y = 127; y >= 0; --y) {
					// Randomised floor and ceiling layers
					if (y < 127 - random.nextInt(5) && y > random.nextInt(5)) {
						BlockState existing = primer.getBlock(localZ, y, localX);
						if (existing.getBlock() != null && existing.getBlock().getMaterial() != BlockProperties.AIR) {
							if (existing.getBlock() == Blocks.NETHERRACK) {
								if (runDepth == -1) {
									if (surfaceDepth <= 0) {
										top = null;
										filler = Blocks.AIR.getDefaultState();
									} else if (y >= seaLevel - 4 && y <= seaLevel + 1) {
										top = Blocks.AIR.getDefaultState();
										filler = Blocks.AIR.getDefaultState();
										if (ceilingFlag != 0) {
											top = Blocks.SOUL_SAND.getDefaultState();
											filler = Blocks.AIR.getDefaultState();
										}
										// Gravel is checked after soul sand, so a set surfaceFlag
										// wins.
										if (surfaceFlag != 0) {
											top = Blocks.GRAVEL.getDefaultState();
											filler = Blocks.GRAVEL.getDefaultState();
										}
									}

									// Below 64 an empty top becomes lava.
									if (y < seaLevel && (top == null || top.getBlock().getMaterial() == BlockProperties.AIR)) {
										top = Blocks.LAVA.getDefaultState();
									}

									runDepth = surfaceDepth;
									// Top is placed at y 63 and above, filler below that.
									if (y >= seaLevel - 1) {
										primer.setBlock(localZ, y, localX, top);
									} else {
										primer.setBlock(localZ, y, localX, filler);
									}
								} else if (runDepth > 0) {
									--runDepth;
									primer.setBlock(localZ, y, localX, filler);
								}
							}
						} else {
							// Air or a null block ends the run, so the next solid block starts a
							// new one.
							runDepth = -1;
						}
					} else {
						primer.setBlock(localZ, y, localX, Blocks.NETHERRACK.getDefaultState());
					}
				}
			}
		}
	}

	@Override
	public Chunk provideChunk(int x, int z) {
		// The seed depends only on x and z; chunk (1,0) gives 341873128712.
		this.random.setSeed(x * 341873128712L + z * 132897987541L);
		ChunkPrimer primer = new ChunkPrimer();
		// Terrain comes first because generateSurface reads the blocks it placed; carving and the
		// fortress run on the finished surface.
		this.generateTerrain(x, z, primer);
		this.generateSurface(x, z, primer);
		this.caveCarver.generate(this, this.world, x, z, primer);
		if (this.generateFortress) {
			this.fortress.generate(this, this.world, x, z, primer);
		}
		Chunk chunk = new Chunk(this.world, primer, x, z);
		Biome[] biomes = this.world.getBiomeSource().getBiomes(null, x * 16, z * 16, 16, 16);
		byte[] tempBiomeArray = chunk.getBiomeArray();

		// Loops to the chunk's biome array length, so getBiomes must return at least that many
		// entries.
		for (int tempX = 0; tempX < tempBiomeArray.length; ++tempX) {
			tempBiomeArray[tempX] = (byte) biomes[tempX].id;
		}

		chunk.generateSkylight();
		return chunk;
	}

	/**
	 * Buffers handed back to the noise generators on each buildNoise call.
	 */
	double[] selectorArray;
	double[] lowerArray;
	double[] upperArray;
	double[] scaleArray;
	double[] roughnessArray;

	/**
	 * Blends two density fields by a selector field, subtracts a per-height bias, and fades the
	 * top three samples toward -10.
	 */
	private double[] buildNoise(double[] noise, int x, int y, int z, int sizeX, int sizeY, int sizeZ) {
		if (noise == null) {
			noise = new double[sizeX * sizeY * sizeZ];
		}

		double coordScale = 684.412;
		double heightScale = 2053.236;
		scaleArray = scaleNoise.generate(scaleArray, x, y, z, sizeX, 1, sizeZ, 1.0, 0.0, 1.0);
		roughnessArray = roughnessNoise.generate(roughnessArray, x, y, z, sizeX, 1, sizeZ, 100.0, 0.0, 100.0);
		selectorArray = selectorNoise.generate(selectorArray, x, y, z, sizeX, sizeY, sizeZ, coordScale / 80.0, heightScale / 60.0, coordScale / 80.0);
		lowerArray = lowerNoise.generate(lowerArray, x, y, z, sizeX, sizeY, sizeZ, coordScale, heightScale, coordScale);
		upperArray = upperNoise.generate(upperArray, x, y, z, sizeX, sizeY, sizeZ, coordScale, heightScale, coordScale);
		int index = 0;
		double[] heightBias = new double[sizeY];

		// Vertical bias: cosine wave plus a steep falloff near the bottom and top
		for (int yi = 0; yi < sizeY; ++yi) {
			// Cosine over 6*pi across sizeY gives three swings of plus or minus 2; near either end
			// a cubic term makes the bias strongly negative, so after subtraction density is high
			// there. At yi=0 the bias is 2-640=-638.
			heightBias[yi] = Math.cos(yi * 3.141592653589793 * 6.0 / sizeY) * 2.0;
			double yy = yi;
			// sizeY/2 is 8 in integer division, so yi above 8 is mirrored: yi=13 gives yy=3 and
			// subtracts 10.
			if (yi > sizeY / 2) {
				yy = sizeY - 1 - yi;
			}

			if (yy < 4.0) {
				double d3 = 4.0 - yy;
				heightBias[yi] -= d3 * d3 * d3 * 10.0;
			}
		}

		for (int xi = 0; xi < sizeX; ++xi) {
			for (int zi = 0; zi < sizeZ; ++zi) {
				double lowerLimit = 0.0;

				for (int yi = 0; yi < sizeY; ++yi) {
					double zero = 0.0;
					double bias = heightBias[yi];
					double lower = lowerArray[index] / 512.0;
					double upper = upperArray[index] / 512.0;
					// Selector 0 gives mix 0.5; values at or beyond plus or minus 10 push mix
					// outside 0..1, which picks upper or lower outright.
					double mix = (selectorArray[index] / 10.0 + 1.0) / 2.0;
					double value;

					if (mix < 0.0) {
						value = lower;
					} else if (mix > 1.0) {
						value = upper;
					} else {
						value = lower + (upper - lower) * mix;
					}

					double result = value - bias;
					// Applies to yi 14, 15 and 16 with t of 1/3, 2/3 and 1, so the top sample is
					// exactly -10.
					if (yi > sizeY - 4) {
						double t = (yi - (sizeY - 4)) / 3.0F;
						result = result * (1.0 - t) + -10.0 * t;
					}

					if (yi < lowerLimit) {
						double blend = MathHelper.clamp((lowerLimit - yi) / 4.0, 0.0, 1.0);
						result = result * (1.0 - blend) + -10.0 * blend;
					}

					// Fills y innermost, then z, then x, the order generateTerrain's index formula
					// expects.
					noise[index] = result;
					++index;
				}
			}
		}

		return noise;
	}

	@Override
	public boolean chunkExists(int x, int z) {
		return true;
	}

	@Override
	public void populate(ChunkProvider provider, int x, int z) {
		// Held true while features are placed and reset at the end of this method.
		BlockFalling.fallInstantly = true;
		BlockPos origin = new BlockPos(x * 16, 0, z * 16);
		ChunkPos chunkPos = new ChunkPos(x, z);
		this.fortress.generate(world, random, chunkPos);

		int attempt;
		for (attempt = 0; attempt < 8; ++attempt) {
			// x and z offsets are 8 to 23 and y is 4 to 123.
			oreSpawnerA.generate(world, random, origin.offset(random.nextInt(16) + 8, random.nextInt(120) + 4, random.nextInt(16) + 8));
		}

		// The bound is drawn again on every check, so the count is not one draw of that expression
		// and each check uses up Random values.
		for (attempt = 0; attempt < random.nextInt(random.nextInt(10) + 1) + 1; ++attempt) {
			fireSpawner.generate(world, random, origin.offset(random.nextInt(16) + 8, random.nextInt(120) + 4, random.nextInt(16) + 8));
		}

		// This bound can be 0, so the loop may not run.
		for (attempt = 0; attempt < random.nextInt(random.nextInt(10) + 1); ++attempt) {
			mushroomSpawner.generate(world, random, origin.offset(random.nextInt(16) + 8, random.nextInt(120) + 4, random.nextInt(16) + 8));
		}

		for (attempt = 0; attempt < 10; ++attempt) {
			// Lava springs take y from 0 to 127.
			lavaSpringSpawner.generate(world, random, origin.offset(random.nextInt(16) + 8, random.nextInt(128), random.nextInt(16) + 8));
		}

		if (random.nextBoolean()) {
			flowerSpawner.generate(world, random, origin.offset(random.nextInt(16) + 8, random.nextInt(128), random.nextInt(16) + 8));
		}

		if (random.nextBoolean()) {
			plantSpawner.generate(world, random, origin.offset(random.nextInt(16) + 8, random.nextInt(128), random.nextInt(16) + 8));
		}

		for (attempt = 0; attempt < 16; ++attempt) {
			// Glowstone and the second ore pass use x and z offsets 0 to 15, without the +8 shift,
			// and y from 10 to 117.
			glowstoneSpawner.generate(world, random, origin.offset(random.nextInt(16), random.nextInt(108) + 10, random.nextInt(16)));
		}

		for (attempt = 0; attempt < 16; ++attempt) {
			oreSpawnerB.generate(world, random, origin.offset(random.nextInt(16), random.nextInt(108) + 10, random.nextInt(16)));
		}

		BlockFalling.fallInstantly = false;
	}

	@Override
	public boolean unloadChunk(ChunkProvider provider, Chunk chunk, int x, int z) {
		return false;
	}

	@Override
	public boolean saveChunks(boolean saveExtra, ProgressListener listener) {
		return true;
	}

	@Override
	public void flush() {
	}

	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public boolean canSave() {
		return true;
	}

	@Override
	public String getSourceName() {
		return "HellRandomLevelSource";
	}

	@Override
	public List getPossibleCreatures(EnumCreatureType type, BlockPos pos) {
		if (type == EnumCreatureType.MONSTER) {
			// Monsters come from the fortress list inside its bounds, or on a structure block
			// above a wall block; otherwise from the chunk's own spawn list.
			if (this.fortress.isInsideStructure(pos)) {
				return this.fortress.getMonsters();
			}

			if (this.fortress.isStructureBlock(this.world, pos) && this.world.getBlockState(pos.below()).getBlock() == Blocks.WALL) {
				return this.fortress.getMonsters();
			}
		}

		return this.world.getChunkAt(pos).getSpawnList(type);
	}

	@Override
	public BlockPos findNearestStructure(World world, String name, BlockPos pos) {
		return null;
	}

	@Override
	public int getLoadedCount() {
		return 0;
	}

	@Override
	public void recreateStructures(Chunk chunk, int x, int z) {
		// Passes a null primer, unlike provideChunk.
		this.fortress.generate(this, this.world, x, z, null);
	}

	@Override
	public Chunk getChunkAt(BlockPos pos) {
		// Shifting by 4 turns block coordinates into chunk coordinates, rounding down for
		// negatives (-1 gives -1), and builds a new chunk on each call.
		return this.provideChunk(pos.getX() >> 4, pos.getZ() >> 4);
	}

	/**
	 * Same as the main constructor with seed and fortress flag swapped in the argument list.
	 */
	public HellRandomLevelSource(World world, long seed, boolean generateFortress) {
		this(world, generateFortress, seed);
	}
}
