/*
 * Spawns mobs around players in a server world and places biome creatures in a rectangular area.
 * countSpawnable first fills the shared visited set with eligible chunks near each non-spectator
 * player. Then, for each allowed creature category under its cap, it picks a random position per
 * chunk and tries up to three groups of four jittered steps. Entities that pass canSpawnAt and
 * their own checks are spawned. spawnCreatures, also reached through populate, repeatedly picks
 * weighted biome entries and places groups on top solid blocks. The visited set lives on the
 * instance and is cleared near the start of each countSpawnable call.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

public final class MobSpawner {
	/**
	 * 289, the number of chunks in one player's 17 by 17 square, so the category cap below scales
	 * with how many chunk visits were counted.
	 */
	private static final int SPAWN_LIMIT = (int)Math.pow(17.0D, 2.0D);
	/**
	 * Chunks eligible for spawning in the current call; the set is shared by every call on this
	 * instance.
	 */
	private final Set visited = Sets.newHashSet();

	/**
	 * Returns 0 at once when both peaceful and hostile spawning are off; otherwise returns the
	 * spawned total, which is returned early if an entity constructor throws.
	 */
	public int countSpawnable(WorldServer world, boolean spawnPeaceful, boolean spawnHostile, boolean spawnAnimals) {
		if (!spawnPeaceful && !spawnHostile) {
			return 0;
		}
		this.visited.clear();
		// Counts each chunk visit not already in visited; edge and out-of-border chunks are never
		// added, so overlapping player squares can count them more than once.
		int checked = 0;

		for (Player entity : (List<Player>) world.players) {
			if (!entity.isSpectator()) {
				// Floor division maps a block coordinate to its chunk, e.g. posX -0.5 gives chunk
				// -1, not 0.
				int chunkX = MathUtil.floor(entity.posX / 16.0D);
				int chunkZ = MathUtil.floor(entity.posZ / 16.0D);
				int radius = 8;

				for (int dx = -radius; dx <= radius; dx++) {
					for (int dz = -radius; dz <= radius; dz++) {
						// Chunks on the outer ring are counted but never used for spawning
						boolean edge = (dx == -radius) || (dx == radius) || (dz == -radius) || (dz == radius);
						ChunkPos chunkPos = new ChunkPos(dx + chunkX, dz + chunkZ);
						if (!this.visited.contains(chunkPos)) {
							checked++;
							if ((!edge) && (world.getWorldBorder().containsChunk(chunkPos))) {
								this.visited.add(chunkPos);
							}
						}
					}
				}
			}
		}

		int spawned = 0;
		BlockPos spawnPos = world.getSpawnPoint();

		for (EnumCreatureType category : EnumCreatureType.values()) {
			// Hostile categories need spawnHostile, non-hostile ones need spawnPeaceful, and
			// animal categories also need spawnAnimals.
			if (((!category.isHostile()) || (spawnHostile)) && ((category.isHostile()) || (spawnPeaceful)) && ((!category.isAnimal()) || (spawnAnimals))) {
				// Multiplying before the integer division keeps precision: maxCount 70 with one
				// lone player (checked 289) gives 70, and two distant players (578) give 140.
				if (world.countEntities(category.getCreatureClass()) <= category.getMaxCount() * checked / SPAWN_LIMIT) {
					Iterator<ChunkPos> it = this.visited.iterator();
					chunkLoop: while (it.hasNext()) {
						ChunkPos chunk = it.next();
						BlockPos pos = findRandomPos(world, chunk.x, chunk.z);
						int x = pos.getX();
						int y = pos.getY();
						int z = pos.getZ();
						// Only a non-collidable starting block is used as the seed for groups.
						if (!world.getBlockState(pos).getBlock().isCollidable()) {
							int groupSpawned = 0;
							// Each of the three groups restarts from the chunk's random position.
							for (int attempt = 0; attempt < 3; attempt++) {
								int px = x;
								int py = y;
								int pz = z;
								int range = 6;
								SpawnEntry entry = null;
								SpawnData lastEntity = null;
								for (int i = 0; i < 4; i++) {
									// Each step moves x and z by -5 to 5, and the offsets add up
									// over the four steps; nextInt(1) is always 0, so py never
									// changes.
									px += world.rand.nextInt(range) - world.rand.nextInt(range);
									py += world.rand.nextInt(1) - world.rand.nextInt(1);
									pz += world.rand.nextInt(range) - world.rand.nextInt(range);
									BlockPos target = new BlockPos(px, py, pz);
									float fx = px + 0.5F;
									float fz = pz + 0.5F;
									// Candidates are skipped when the world reports a player
									// within 24.0 or the world spawn is closer than 24 blocks (576
									// is 24 squared).
									if ((world.isPlayerWithinRange(fx, py, fz, 24.0D))
											|| (spawnPos.distanceSq(fx, py, fz) < 576.0D)) {
										continue;
									}

									// The spawn entry is chosen at the first accepted candidate
									// and reused for the group; when the biome gives none, the
									// group ends.
									if (entry == null) {
										entry = world.getSpawnEntry(category, target);
										if (entry == null) {
											break;
										}

									}

									if ((world.canSpawnEntry(category, entry, target))
											&& (canSpawnAt(SpawnPlacementRegistry.getPlacement(entry.entityClass), world, target))) {
										EntityLiving created;
										try {
											// Needs a public constructor taking World; any failure
											// ends the whole call.
											created = (EntityLiving) entry.entityClass.getConstructor(World.class).newInstance(world);
										} catch (Exception e) {
											e.printStackTrace();
											return spawned;
										}

										// Centres the entity on the block with a random yaw.
										created.setLocationAndAngles(fx, py, fz, world.rand.nextFloat() * 360.0F, 0.0F);
										if ((created.canSpawnHere()) && (created.isNotColliding())) {
											// Passing the previous result lets members of one
											// group share their initial spawn data.
											lastEntity = created.onInitialSpawn(world.getDifficulty(new BlockPos(created)), lastEntity);

											if (created.isNotColliding()) {
												groupSpawned++;
												world.spawnEntity(created);
											}

											// Once the group reaches the entity's per-chunk
											// maximum, the code moves to the next chunk.
											if (groupSpawned >= created.getMaxSpawnedInChunk()) {
												continue chunkLoop;
											}
										}
										spawned += groupSpawned;
									}
								}
							}
						}
					}
				}
			}
		}
		return spawned;
	}

	/**
	 * Picks a random column inside the chunk and a random y below a height-derived bound.
	 */
	protected static BlockPos findRandomPos(World world, int chunkX, int chunkZ) {
		Chunk chunk = world.getChunk(chunkX, chunkZ);
		// chunkX * 16 plus 0 to 15 keeps the column inside that chunk.
		int x = chunkX * 16 + world.rand.nextInt(16);
		int z = chunkZ * 16 + world.rand.nextInt(16);
		int top = MathUtil.roundUpTo(
				chunk.getHeight(new BlockPos(x, 0, z)) + 1, 16);
		// nextInt needs a positive bound, so a non-positive result from roundUpTo falls back to
		// the top filled segment plus 15.
		int y = world.rand.nextInt(top > 0 ? top : chunk.getTopFilledSegment() + 16 - 1);
		return new BlockPos(x, y, z);
	}

	/**
	 * False outside the world border. Water placement needs liquid here and below and nothing
	 * collidable above. Ground placement needs a solid-topped floor below that is not bedrock or
	 * barrier, and a position that is neither collidable nor liquid, with nothing collidable
	 * above.
	 */
	public static boolean canSpawnAt(SpawnPlacementType placement, World world, BlockPos pos) {
		if (!world.getWorldBorder().contains(pos)) {
			return false;
		}
		Block block = world.getBlockState(pos).getBlock();

		if (placement == SpawnPlacementType.IN_WATER) {
			return (block.getMaterial().isLiquid()) && (world.getBlockState(pos.down()).getBlock().getMaterial().isLiquid())
					&& (!world.getBlockState(pos.up()).getBlock().isCollidable());
		}
		BlockPos below = pos.down();
		if (!World.hasSolidTop(world, below)) {
			return false;
		}
		Block belowBlock = world.getBlockState(below).getBlock();
		boolean isFloor = (belowBlock != Blocks.BEDROCK)
				&& (belowBlock != Blocks.BARRIER);

		return (isFloor) && (!block.isCollidable()) && (!block.getMaterial().isLiquid())
				&& (!world.getBlockState(pos.up()).getBlock().isCollidable());
	}

	/**
	 * Uses only the biome's CREATURE list and repeats while a random float is below the biome's
	 * spawning chance, e.g. chance 0.1 gives about 0.11 groups on average.
	 */
	public static void spawnCreatures(World world,
			Biome chunk, int x, int z, int rangeX,
			int rangeZ, Random random) {
		List creatures = chunk.getSpawnableList(EnumCreatureType.CREATURE);

		if (creatures.isEmpty()) {
			return;
		}
		while (random.nextFloat() < chunk.getSpawningChance()) {
			SpawnEntry entry = (SpawnEntry) WeightedRandom
					.pickRandomWeighted(world.rand, creatures);

			// Gives a count from min to max inclusive, e.g. min 2 and max 4 give 2 + nextInt(3),
			// which is 2 to 4; max below min makes nextInt throw.
			int groupCount = entry.minGroupCount + random.nextInt(1 + entry.maxGroupCount - entry.minGroupCount);
			SpawnData lastCreature = null;
			// rangeX and rangeZ must be positive for nextInt.
			int baseX = x + random.nextInt(rangeX);
			int baseZ = z + random.nextInt(rangeZ);
			int px = baseX;
			int pz = baseZ;
			for (int member = 0; member < groupCount; member++) {
				boolean placed = false;
				for (int attempt = 0; (!placed) && (attempt < 4); attempt++) {
					// The y coordinate comes from the top solid block of the current column.
					BlockPos pos = world.getTopSolidBlock(new BlockPos(baseX, 0, baseZ));
					if (canSpawnAt(SpawnPlacementType.ON_GROUND, world, pos)) {
						EntityLiving creature;
						try {
							creature = (EntityLiving) entry.entityClass.getConstructor(World.class).newInstance(world);
						} catch (Exception e) {
							e.printStackTrace();
							// continue skips the move below, so the next attempt retries the same
							// column.
							continue;
						}
						creature.setLocationAndAngles(baseX + 0.5F, pos.getY(), baseZ + 0.5F,
								random.nextFloat() * 360.0F, 0.0F);

						world.spawnEntity(creature);
						lastCreature = creature.onInitialSpawn(world.getDifficulty(new BlockPos(creature)), lastCreature);

						placed = true;
					}

					// Move randomly, re-rolling near the start until inside the area
					baseX += random.nextInt(5) - random.nextInt(5);
					// px and pz keep the group's first position, which lies inside the area, so
					// re-rolls stay within 4 blocks of it until one lands inside.
					for (baseZ += random.nextInt(5) - random.nextInt(5); (baseX < x) || (baseX >= x + rangeX) || (baseZ < z)
							|| (baseZ >= z + rangeZ); baseZ = pz + random.nextInt(5) - random.nextInt(5)) {
						baseX = px + random.nextInt(5) - random.nextInt(5);
					}
				}
			}
		}
	}

	/** Another spelling of spawnCreatures. */
	public static void populate(World world, Biome biome, int x, int z, int rangeX, int rangeZ, Random random) {
		spawnCreatures(world, biome, x, z, rangeX, rangeZ, random);
	}
}
