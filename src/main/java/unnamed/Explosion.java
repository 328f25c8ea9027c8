/*
 * Simulates an explosion in two phases that share the affectedPositions list. calculateExplosion
 * casts rays from the center to collect the block positions the blast reaches, then damages and
 * pushes nearby entities and records a knockback vector for each player hit. explode then plays
 * the sound, spawns particles, removes the collected blocks (dropping items by chance) and may set
 * fire to some of them. calculateExplosion therefore has to run before explode unless positions
 * were supplied to a constructor; clearAffected empties the list between uses.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Explosion {
	private final boolean flaming;
	private final boolean smoking;
	private final Random random = new Random();
	private final World world;
	private final Entity exploder;
	private final double centerX;
	private final double centerY;
	private final double centerZ;
	private final float strength;
	/**
	 * Block positions hit by the blast; constructor-supplied positions and ray results are
	 * appended here without removing duplicates between them.
	 */
	private final List affectedPositions = Lists.newArrayList();
	/**
	 * Maps each Player hit to the knockback direction scaled by exposure, filled only by
	 * calculateExplosion.
	 */
	private final Map affectedPlayerMotion = Maps.newHashMap();


	public Explosion(
			World world,
			Entity exploder,
			double centerX,
			double centerY,
			double centerZ,
			float strength,
			List affectedPositions) {
		// Defaults to a non-flaming, smoking explosion.
		this(world, exploder, centerX, centerY, centerZ, strength, false, true, affectedPositions);
	}

	public Explosion(
			World world,
			Entity exploder,
			double centerX,
			double centerY,
			double centerZ,
			float strength,
			boolean flaming,
			boolean smoking,
			List affectedPositions) {
		this(world, exploder, centerX, centerY, centerZ, strength, flaming, smoking);
		// Copies the given positions in, so explode can run without calculateExplosion.
		this.affectedPositions.addAll(affectedPositions);
	}

	public Explosion(
			World world,
			Entity exploder,
			double centerX,
			double centerY,
			double centerZ,
			float strength,
			boolean flaming,
			boolean smoking) {
		this.world = world;
		this.exploder = exploder;
		this.strength = strength;
		this.centerX = centerX;
		this.centerY = centerY;
		this.centerZ = centerZ;
		this.flaming = flaming;
		this.smoking = smoking;
	}


	public void calculateExplosion() {
		HashSet set = Sets.newHashSet();
		int i = 1;

		int i1;
		int i2;
		int i3;
		// cast rays from every point on the surface of a 16x16x16 cube
		for (i1 = 0; i1 < 16; ++i1) {
			for (i2 = 0; i2 < 16; ++i2) {
				for (i3 = 0; i3 < 16; ++i3) {
					// Only cells on the cube's surface cast a ray: 16³ − 14³ = 4096 − 2744 = 1352
					// rays.
					if (i1 == 0 || i1 == 15 || i2 == 0 || i2 == 15 || i3 == 0 || i3 == 15) {
						// Maps an index 0..15 onto −1..1 (0 → −1, 15 → 1); the vector is then
						// normalised to unit length, and its length is never zero because a
						// surface cell has at least one coordinate at ±1.
						double d = (i1 / 15.0F * 2.0F - 1.0F);
						double d1 = (i2 / 15.0F * 2.0F - 1.0F);
						double d2 = (i3 / 15.0F * 2.0F - 1.0F);
						double sqrt = (double) Math.sqrt(d * d + d1 * d1 + d2 * d2);
						d /= sqrt;
						d1 /= sqrt;
						d2 /= sqrt;
						// Each ray starts with a random power in [0.7, 1.3) × strength; for
						// strength 4 that is 2.8 up to 5.2.
						float f = this.strength * (0.7F + this.world.random.nextFloat() * 0.6F);
						double rayX = this.centerX;
						double rayY = this.centerY;
						double rayZ = this.centerZ;

						// The ray advances 0.3 blocks per step and loses 0.225 power each step,
						// plus (resistance + 0.3) × 0.3 when the block is not air.
						for (float f1 = 0.3F; f > 0.0F; f -= f1 * 0.75F) {
							BlockPos pos = new BlockPos(rayX, rayY, rayZ);
							BlockState state = this.world.getBlockState(pos);

							if (state.getBlock().getMaterial() != BlockProperties.AIR) {
								// An exploding entity may override a block's resistance; without
								// one the block's own value is used.
								float resistance = this.exploder != null
										? this.exploder.getExplosionResistance(this, this.world, pos, state)
										: state.getBlock().getExplosionResistance((Entity) null);
								f -= (resistance + 0.3F) * f1;
							}

							// A position counts only while the ray still has power after paying
							// for that block; the set removes repeats from the many rays crossing
							// the same block.
							if (f > 0.0F && (this.exploder == null || this.exploder.shouldExplode(this, this.world, pos, state, f))) {
								set.add(pos);
							}

							rayX += d * f1;
							rayY += d1 * f1;
							rayZ += d2 * f1;
						}
					}
				}
			}
		}

		this.affectedPositions.addAll(set);
		// Entities are searched in a box of radius 2 × strength plus one block, floored to whole
		// coordinates.
		float f = this.strength * 2.0F;
		i1 = MathHelper.floor(this.centerX - f - 1.0D);
		i2 = MathHelper.floor(this.centerX + f + 1.0D);
		i3 = MathHelper.floor(this.centerY - f - 1.0D);
		int i4 = MathHelper.floor(this.centerY + f + 1.0D);
		int i5 = MathHelper.floor(this.centerZ - f - 1.0D);
		int i6 = MathHelper.floor(this.centerZ + f + 1.0D);
		List list = this.world.getEntitiesWithinAabbExcludingEntity(this.exploder, new AxisAlignedBB((double) i1, (double) i3, (double) i5, (double) i2, (double) i4, (double) i6));
		Vec3 vec = new Vec3(this.centerX, this.centerY, this.centerZ);

		for (int index = 0; index < list.size(); ++index) {
			Entity entity = (Entity) list.get(index);
			if (!entity.canBePushed()) {
				// Distance as a fraction of the radius; anything past 1.0 is outside the blast.
				double d = entity.getDistance(this.centerX, this.centerY, this.centerZ) / (double) f;
				if (d <= 1.0D) {
					double d1 = entity.posX - this.centerX;
					double d2 = entity.posY + (double) entity.getEyeHeight() - this.centerY;
					double d3 = entity.posZ - this.centerZ;
					double d4 = (double) MathHelper.sqrt(d1 * d1 + d2 * d2 + d3 * d3);
					// An entity exactly at the center has no direction and is skipped to avoid
					// dividing by zero.
					if (d4 != 0.0D) {
						d1 /= d4;
						d2 /= d4;
						d3 /= d4;
						double d5 = (double) this.world.getBlockDensity(vec, entity.getBoundingBox());
						// Exposure combines closeness (1 − d) with how much of the entity's box is
						// visible from the center.
						double d6 = (1.0D - d) * d5;
						// Damage = (e² + e) / 2 × 8 × radius + 1, truncated; with radius 8, e = 1
						// gives 65 and e = 0.5 gives 25.
						entity.damage(DamageSource.explosion(this), (int) ((d6 * d6 + d6) / 2.0D * 8.0D * (double) f + 1.0D));
						double impact = ExplosionHelper.getImpact(entity, d6);
						entity.motionX += d1 * impact;
						entity.motionY += d2 * impact;
						entity.motionZ += d3 * impact;
						if (entity instanceof Player) {
							// Stored vector is direction × exposure, not scaled by the impact used
							// for the entity's own motion.
							this.affectedPlayerMotion.put((Player) entity, new Vec3(d1 * d6, d2 * d6, d3 * d6));
						}
					}
				}
			}
		}
	}

	public void explode(boolean spawnParticles) {
		// Pitch is (1 + (a − b) × 0.2) × 0.7 with a, b random in [0, 1), so between 0.56 and 0.84.
		this.world.playSound(this.centerX, this.centerY, this.centerZ, "random.explode", 4.0F, (1.0F + (this.world.random.nextFloat() - this.world.random.nextFloat()) * 0.2F) * 0.7F);
		// The huge particle needs both strength of at least 2 and smoking.
		if (this.strength >= 2.0F && this.smoking) {
			this.world.spawnParticle(ParticleType.EXPLOSION_HUGE, this.centerX, this.centerY, this.centerZ, 1.0D, 0.0D, 0.0D, new int[0]);
		} else {
			this.world.spawnParticle(ParticleType.EXPLOSION_LARGE, this.centerX, this.centerY, this.centerZ, 1.0D, 0.0D, 0.0D, new int[0]);
		}

		// Blocks are only removed when smoking, so a flaming, non-smoking explosion can set fire
		// only where positions are already air.
		if (this.smoking) {
			for (BlockPos pos : (List<BlockPos>) this.affectedPositions) {
				Block block = this.world.getBlockState(pos).getBlock();
				if (spawnParticles) {
					// Picks a random point inside the block for the particle origin.
					double d = (double) ((float) pos.getX() + this.world.random.nextFloat());
					double d1 = (double) ((float) pos.getY() + this.world.random.nextFloat());
					double d2 = (double) ((float) pos.getZ() + this.world.random.nextFloat());
					double d3 = d - this.centerX;
					double d4 = d1 - this.centerY;
					double d5 = d2 - this.centerZ;
					double d6 = (double) MathHelper.sqrt(d3 * d3 + d4 * d4 + d5 * d5);
					d3 /= d6;
					d4 /= d6;
					d5 /= d6;
					// Particle speed falls with distance relative to strength; at distance 4 and
					// strength 4 it is 0.5 / 1.1 ≈ 0.45, then multiplied by a random factor in
					// [0.3, 1.3).
					double d7 = 0.5D / (d6 / (double) this.strength + 0.1D);
					d7 *= (double) (this.world.random.nextFloat() * this.world.random.nextFloat() + 0.3F);
					d3 *= d7;
					d4 *= d7;
					d5 *= d7;
					// Places the puff halfway between the random point and the explosion center.
					this.world.spawnParticle(ParticleType.EXPLOSION_NORMAL, (d + this.centerX * 1.0D) / 2.0D, (d1 + this.centerY * 1.0D) / 2.0D, (d2 + this.centerZ * 1.0D) / 2.0D, d3, d4, d5, new int[0]);
					this.world.spawnParticle(ParticleType.SMOKE_NORMAL, d, d1, d2, d3, d4, d5, new int[0]);
				}

				if (block.getMaterial() != BlockProperties.AIR) {
					if (block.canDropFromExplosion(this)) {
						// Drop chance is 1 / strength, e.g. 0.25 for strength 4.
						block.dropBlockAsItemWithChance(this.world, pos, this.world.getBlockState(pos), 1.0F / this.strength, 0);
					}

					// The block was read before this call, so onBlockExploded below still runs on
					// the original block after the position becomes air.
					this.world.setBlockState(pos, Blocks.AIR.getDefaultStateOrNull(), 3);
					block.onBlockExploded(this.world, pos, this);
				}
			}
		}

		if (this.flaming) {
			for (BlockPos pos : (List<BlockPos>) this.affectedPositions) {
				// Fire goes only on air above an opaque cube, with a 1-in-3 chance drawn from this
				// explosion's own Random.
				if (this.world.getBlockState(pos).getBlock().getMaterial() == BlockProperties.AIR && this.world.getBlockState(pos.below()).getBlock().isOpaqueCube() && this.random.nextInt(3) == 0) {
					this.world.setBlockState(pos, Blocks.FIRE.getDefaultStateOrNull());
				}
			}
		}
	}

	/**
	 * Returns the live map, not a copy.
	 */
	public Map getPlayerMotion() {
		return this.affectedPlayerMotion;
	}

	public EntityLiving getExploderBlock() {
		// Resolves a creeper to its igniter, any other EntityLiving to itself, and everything else
		// to null.
		return this.exploder == null ? null : (this.exploder instanceof CreeperEntity ? ((CreeperEntity) this.exploder).getIgniter() : (this.exploder instanceof EntityLiving ? (EntityLiving) this.exploder : null));
	}

	public void clearAffected() {
		this.affectedPositions.clear();
	}

	/**
	 * Returns the live list that explode iterates.
	 */
	public List getAffectedPositions() {
		return this.affectedPositions;
	}

	/** Whom the explosion is put down to; see getExploderBlock. */
	public EntityLiving getExploder() {
		return this.getExploderBlock();
	}
}
