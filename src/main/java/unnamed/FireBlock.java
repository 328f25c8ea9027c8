/*
 * Models a fire block that ages on scheduled ticks, spreads into flammable surroundings and
 * removes itself when it has neither a solid floor nor anything burnable beside it. Two identity
 * maps hold an encouragement and a flammability value per block; setFireInfo fills them and
 * initFireInfo seeds them on the shared Blocks.fire instance. isFlammable, hasFlammableNeighbor
 * and getNeighborEncouragement read encouragement, while spreadFire reads flammability.
 * onBlockAdded schedules the first tick and each updateTick schedules the next. getActualState and
 * randomDisplayTick reuse the same neighbour checks for rendering and effects without changing the
 * world.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Random;

/**
 * Fire block: ages over time, spreads to flammable blocks nearby and burns out when nothing around it can burn.
 */

public class FireBlock extends Block {

	/**
	 * AGE (0 to 15) is the only property stored in metadata; the side, upper, flip and alt values
	 * are recomputed from the surroundings in getActualState.
	 */
	public static final PropertyInteger AGE = PropertyInteger.create("age", 0, 15);
	public static final BooleanProperty FLIP = BooleanProperty.create("flip");
	public static final BooleanProperty ALT = BooleanProperty.create("alt");
	public static final BooleanProperty NORTH = BooleanProperty.create("north");
	public static final BooleanProperty EAST = BooleanProperty.create("east");
	public static final BooleanProperty SOUTH = BooleanProperty.create("south");
	public static final BooleanProperty WEST = BooleanProperty.create("west");
	public static final PropertyInteger UPPER = PropertyInteger.create("upper", 0, 2);

	/**
	 * Keyed by Block identity with Integer values; a block absent from the map counts as 0, which
	 * the getters and isFlammable treat as not burnable.
	 */
	private final Map encouragements = Maps.newIdentityHashMap();
	private final Map flammabilities = Maps.newIdentityHashMap();

	@Override
	public BlockState getActualState(final BlockState state, final BlockAccess worldIn, final BlockPos pos) {
		final int x = pos.getX(), y = pos.getY(), z = pos.getZ();
		// Only fire without a solid or flammable floor gets the side and upper properties;
		// otherwise the default state is returned rather than the given one.
		if (!World.doesBlockHaveSolidTopSurface(worldIn, pos.below()) && !Blocks.fire.isFlammable(worldIn, pos.below())) {
			// alt follows the parity of x+y+z, e.g. (1,2,4) gives 7, so true; flip uses the
			// truncated halves, 0+1+2=3, also true.
			final boolean alt = ((x + y + z) & 1) == 1;
			final boolean flip = ((x / 2 + y / 2 + z / 2) & 1) == 1;
			int upper = 0;
			// upper is 1 or 2 depending on alt when the block above can burn, and stays 0
			// otherwise.
			if (isFlammable(worldIn, pos.above()))
				upper = alt ? 1 : 2;

			return state.withProperty(NORTH, Boolean.valueOf(isFlammable(worldIn, pos.north())))
					.withProperty(EAST, Boolean.valueOf(isFlammable(worldIn, pos.east())))
					.withProperty(SOUTH, Boolean.valueOf(isFlammable(worldIn, pos.south())))
					.withProperty(WEST, Boolean.valueOf(isFlammable(worldIn, pos.west())))
					.withProperty(UPPER, Integer.valueOf(upper)).withProperty(FLIP, Boolean.valueOf(flip))
					.withProperty(ALT, Boolean.valueOf(alt));
		}
		return getDefaultStateOrNull();
	}

	protected FireBlock() {
		super(BlockProperties.MATERIAL);
		setDefaultState(
				blockState.getBaseState().withProperty(AGE, Integer.valueOf(0)).withProperty(FLIP, Boolean.valueOf(false)).withProperty(ALT, Boolean.valueOf(false))
						.withProperty(NORTH, Boolean.valueOf(false)).withProperty(EAST, Boolean.valueOf(false)).withProperty(SOUTH, Boolean.valueOf(false))
						.withProperty(WEST, Boolean.valueOf(false)).withProperty(UPPER, Integer.valueOf(0)));
		setTickRandomly(true);
	}

	/**
	 * Must run once Blocks.fire and every listed block exist; the first number is encouragement,
	 * the second flammability, e.g. tnt is 15 and 100.
	 */
	public static void initFireInfo() {
		// encouragement / flammability
		Blocks.fire.setFireInfo(Blocks.block1, 5, 20);
		Blocks.fire.setFireInfo(Blocks.block2, 5, 20);
		Blocks.fire.setFireInfo(Blocks.block3, 5, 20);
		Blocks.fire.setFireInfo(Blocks.block4, 5, 20);
		Blocks.fire.setFireInfo(Blocks.block5, 5, 20);
		Blocks.fire.setFireInfo(Blocks.block6, 5, 20);
		Blocks.fire.setFireInfo(Blocks.block7, 5, 20);
		Blocks.fire.setFireInfo(Blocks.block8, 5, 20);
		Blocks.fire.setFireInfo(Blocks.block9, 5, 20);
		Blocks.fire.setFireInfo(Blocks.block10, 5, 20);
		Blocks.fire.setFireInfo(Blocks.block11, 5, 20);
		Blocks.fire.setFireInfo(Blocks.block12, 5, 20);
		Blocks.fire.setFireInfo(Blocks.block13, 5, 20);
		Blocks.fire.setFireInfo(Blocks.block14, 5, 20);
		Blocks.fire.setFireInfo(Blocks.block15, 5, 20);
		Blocks.fire.setFireInfo(Blocks.block16, 5, 20);
		Blocks.fire.setFireInfo(Blocks.block17, 5, 20);
		Blocks.fire.setFireInfo(Blocks.block18, 5, 20);
		Blocks.fire.setFireInfo(Blocks.block19, 5, 20);
		Blocks.fire.setFireInfo(Blocks.block20, 5, 5);
		Blocks.fire.setFireInfo(Blocks.block21, 5, 5);
		Blocks.fire.setFireInfo(Blocks.block22, 30, 60);
		Blocks.fire.setFireInfo(Blocks.block23, 30, 60);
		Blocks.fire.setFireInfo(Blocks.block24, 30, 20);
		Blocks.fire.setFireInfo(Blocks.tnt, 15, 100);
		Blocks.fire.setFireInfo(Blocks.block26, 60, 100);
		Blocks.fire.setFireInfo(Blocks.block27, 60, 100);
		Blocks.fire.setFireInfo(Blocks.block28, 60, 100);
		Blocks.fire.setFireInfo(Blocks.block29, 60, 100);
		Blocks.fire.setFireInfo(Blocks.block30, 60, 100);
		Blocks.fire.setFireInfo(Blocks.block31, 30, 60);
		Blocks.fire.setFireInfo(Blocks.block32, 15, 100);
		Blocks.fire.setFireInfo(Blocks.block33, 5, 5);
		Blocks.fire.setFireInfo(Blocks.block34, 60, 20);
		Blocks.fire.setFireInfo(Blocks.block35, 60, 20);
	}

	/**
	 * A second call for the same block overwrites both values.
	 */
	public void setFireInfo(final Block blockFire, final int encouragement, final int flammability) {
		encouragements.put(blockFire, Integer.valueOf(encouragement));
		flammabilities.put(blockFire, Integer.valueOf(flammability));
	}

	@Override
	public AxisAlignedBB canRespawnAt(final World world, final BlockPos position, final BlockState state) {
		return null;
	}

	@Override
	public boolean isFullCube() {
		return false;
	}

	@Override
	public boolean isNormalCube() {
		return false;
	}

	@Override
	public int quantityDropped(final Random random) {
		return 0;
	}

	@Override
	public int tickRate(final World world) {
		// Callers add random.nextInt(10), so real delays fall between 30 and 39.
		return 30;
	}

	@Override
	public void updateTick(final World world, final BlockPos position, BlockState state, final Random random) {
		// With the rule off no new tick is scheduled, so the fire stays idle until something
		// schedules it again.
		if (!world.getGameRules().getBoolean("doFireTick"))
			return;
		// The method does not return after clearing here, so the steps below still run with the
		// state passed in.
		if (!canNeighborCatchFire(world, position))
			world.setBlockToAir(position);

		final Block blockBelow = world.getBlockState(position.below()).getBlock();
		// Netherrack below, or block37 in the End provider, makes the fire permanent: it skips
		// both burn-out checks and is not put out by rain.
		boolean indestructable = blockBelow == Blocks.NETHERRACK;
		if (world.provider instanceof EndDimensionProvider && blockBelow == Blocks.block37)
			indestructable = true;

		// Rain on this block or a horizontal neighbour removes a fire on a non-permanent base
		// through the else branch.
		if (indestructable || !world.isRaining() || !isNearRain(world, position)) {
			final int age = ((Integer) state.getValue(AGE)).intValue();
			if (age < 15) {
				// nextInt(3)/2 is 1 only when the roll is 2, so age rises by one with chance 1/3
				// and can reach at most 15 from 14.
				state = state.withProperty(AGE, Integer.valueOf(age + random.nextInt(3) / 2));
				world.setBlockState(position, state, 4);
			}
			// Rescheduled before the burn-out checks, so a tick is queued even when the fire is
			// removed just below.
			world.scheduleUpdate(position, this, tickRate(world) + random.nextInt(10));

			if (!indestructable) { // base below does not burn forever
				if (!hasFlammableNeighbor(world, position)) { // local flame out
					// Without fuel, fire aged 0 to 3 on a solid floor survives this tick; every
					// other case is cleared, and neither case spreads.
					if (!World.doesBlockHaveSolidTopSurface(world, position.below()) || age > 3) { // young fires ok on floors
						world.setBlockToAir(position);
					}
					return;
				} else if (!isFlammable(world, position.below()) && age == 15 && random.nextInt(4) == 0) { // flameout
					world.setBlockToAir(position);
					return;
				}
			}

			// Humidity lowers the spreadFire bound, e.g. 300 to 250, which raises the chance
			// nextInt(speed) falls below a flammability of 20 from 20/300 to 20/250.
			final boolean highHumidity = world.isBlockinHighHumidity(position);
			int humidityModifier = 0;
			if (highHumidity)
				humidityModifier = -50;

			spreadFire(world, position.east(), 300 + humidityModifier, random, age);
			spreadFire(world, position.west(), 300 + humidityModifier, random, age);
			// Up and down use 250 instead of 300, so they are consumed slightly more often than
			// the sides.
			spreadFire(world, position.below(), 250 + humidityModifier, random, age);
			spreadFire(world, position.above(), 250 + humidityModifier, random, age);
			spreadFire(world, position.north(), 300 + humidityModifier, random, age);
			spreadFire(world, position.south(), 300 + humidityModifier, random, age);

			// Scans a box of x and z offsets -1 to 1 and y offsets -1 to 4, 54 positions less the
			// centre, for air to ignite.
			for (int attempts = -1; attempts <= 1; ++attempts)
				for (int depth = -1; depth <= 1; ++depth)
					for (int verticalOffset = -1; verticalOffset <= 4; ++verticalOffset)
						if (attempts != 0 || verticalOffset != 0 || depth != 0) {
							// dy up to 1 keeps 100; dy 2, 3 and 4 give 200, 300 and 400.
							int upperBound = 100; // targets higher above are less likely to ignite
							if (verticalOffset > 1)
								upperBound += (verticalOffset - 1) * 100;

							final BlockPos targetPos = position.offset(attempts, verticalOffset, depth);
							final int encouragement = getNeighborEncouragement(world, targetPos);
							if (encouragement > 0) {
								// E.g. encouragement 5, a difficulty id of 2 and age 0 give
								// (5+40+14)/30 = 1; encouragement 60 gives 114/30 = 3; older fire
								// divides by a larger number.
								int ignitionOdds = (encouragement + 40 + world.getDifficulty().getId() * 7) / (age + 30);
								if (highHumidity)
									ignitionOdds /= 2;

								// With <=, odds of 1 win on two of upperBound values, i.e. 2/100
								// for a target at dy 1.
								if (ignitionOdds > 0 && random.nextInt(upperBound) <= ignitionOdds && (!world.isRaining() || !isNearRain(world, targetPos))) {
									int newAge = age + random.nextInt(5) / 4;
									if (newAge > 15)
										newAge = 15;

									// Writes the current fire state with the new age, so spawned
									// fire inherits age rather than starting at 0.
									world.setBlockState(targetPos, state.withProperty(AGE, Integer.valueOf(newAge)), 3);
								}
							}
						}
		} else {
			world.setBlockToAir(position);
		}
	}

	/**
	 * Checks the position and its four horizontal neighbours, not above or below.
	 */
	protected boolean isNearRain(final World world, final BlockPos pos) {
		return world.isRainingAt(pos) || world.isRainingAt(pos.west()) || world.isRainingAt(pos.east()) || world.isRainingAt(pos.north())
				|| world.isRainingAt(pos.south());
	}

	@Override
	public boolean requiresUpdates() {
		return false;
	}

	private int getFlammability(final Block blockToCheck) {
		final Integer integer = (Integer) flammabilities.get(blockToCheck);
		return integer == null ? 0 : integer.intValue();
	}

	private int getEncouragement(final Block blockToCheck) {
		final Integer integer = (Integer) encouragements.get(blockToCheck);
		return integer == null ? 0 : integer.intValue();
	}

	/**
	 * The target is consumed when nextInt(speed) is below its flammability, e.g. tnt at 100
	 * against 300 is 1/3; it then becomes fire with chance 5/(age+10), 1/2 at age 0 and 1/5 at age
	 * 15, otherwise air.
	 */
	private void spreadFire(final World world, final BlockPos pos, final int speed, final Random random, final int age) {
		final int i = getFlammability(world.getBlockState(pos).getBlock());

		if (random.nextInt(speed) < i) {
			// Read before the target is overwritten so the tnt check still sees the original
			// block.
			final BlockState blockstate = world.getBlockState(pos);

			if (random.nextInt(age + 10) < 5 && !world.isRainingAt(pos)) {
				int newAge = age + random.nextInt(5) / 4;

				if (newAge > 15)
					newAge = 15;

				world.setBlockState(pos, getDefaultStateOrNull().withProperty(AGE, Integer.valueOf(newAge)), 3);
			} else {
				world.setBlockToAir(pos);
			}

			// Tnt is primed after being replaced, using the state captured before replacement.
			if (blockstate.getBlock() == Blocks.tnt)
				Blocks.tnt.primeTnt(world, pos, blockstate.withProperty(TntBlock.EXPLODE, Boolean.valueOf(true)));
		}
	}

	/**
	 * True as soon as any Direction value points at a block with nonzero encouragement.
	 */
	private boolean hasFlammableNeighbor(final World world, final BlockPos pos) {
		for (final Direction enumfacing : Direction.values())
			if (isFlammable(world, pos.relative(enumfacing)))
				return true;

		return false;
	}

	/**
	 * Only air can be ignited, so solid targets return 0; otherwise the result is the highest
	 * encouragement among its neighbours.
	 */
	private int getNeighborEncouragement(final World world, final BlockPos pos) {
		if (!world.isAirBlock(pos))
			return 0;

		int encouragement = 0;

		for (final Direction enumfacing : Direction.values()) {
			final BlockState state = world.getBlockState(pos.relative(enumfacing));
			encouragement = Math.max(getEncouragement(state.getBlock()), encouragement);
		}

		return encouragement;
	}

	@Override
	public boolean isPassable() {
		return false;
	}

	/**
	 * Uses encouragement, not flammability, so a block counts as flammable only if it registered a
	 * positive encouragement.
	 */
	public boolean isFlammable(final BlockAccess world, final BlockPos position) {
		if (getEncouragement(world.getBlockState(position).getBlock()) > 0)
			return true;
		return false;
	}

	@Override
	public boolean canNeighborCatchFire(final World world, final BlockPos position) {
		// True when a solid floor or a flammable neighbour holds the fire; neighborChanged and
		// onBlockAdded use the negation of the same test.
		if (World.doesBlockHaveSolidTopSurface(world, position.below()) || hasFlammableNeighbor(world, position))
			return true;
		return false;
	}

	@Override
	public void neighborChanged(final World world, final BlockPos position, final BlockState state, final Block neighborBlockType) {
		if (!World.doesBlockHaveSolidTopSurface(world, position.below()) && !hasFlammableNeighbor(world, position))
			world.setBlockToAir(position);
	}

	@Override
	public void onBlockAdded(final World world, final BlockPos position, final BlockState state) {
		// In dimensions with id 0 or below the portal is tried first; if it forms, no fire tick is
		// scheduled.
		if ((world.provider.getDimensionId() <= 0) && Blocks.PORTAL.trySpawnPortal(world, position))
			return;

		// Unsupported fire is cleared at once; otherwise the first tick is queued with the same 30
		// to 39 delay updateTick uses.
		if (!World.doesBlockHaveSolidTopSurface(world, position.below()) && !hasFlammableNeighbor(world, position))
			world.setBlockToAir(position);
		else
			world.scheduleUpdate(position, this, tickRate(world) + world.rand.nextInt(10));
	}

	@Override
	public void randomDisplayTick(final World world, final BlockPos position, final BlockState state, final Random random) {
		// Sound plays on average once every 24 display ticks, with volume between 1 and 2.
		if (random.nextInt(24) == 0)
			world.playSound(position.getX() + 0.5F, position.getY() + 0.5F, position.getZ() + 0.5F, "fire.fire", 1.0F + random.nextFloat(),
					random.nextFloat() * 0.7F + 0.3F, false);

		// Fire on a floor emits three puffs spread over the upper half of its block.
		if (World.doesBlockHaveSolidTopSurface(world, position.below()) || Blocks.fire.isFlammable(world, position.below())) {
			for (int i = 0; i < 3; ++i)
				world.spawnParticle(ParticleType.SMOKE_LARGE,
						position.getX() + random.nextDouble(),
						position.getY() + random.nextDouble() * 0.5D + 0.5D,
						position.getZ() + random.nextDouble(), 0D, 0D, 0D, new int[0]);
		} else {
			// Hanging fire emits two puffs per flammable side, placed in a thin slab about a tenth
			// of a block deep against that side.
			if (Blocks.fire.isFlammable(world, position.west()))
				for (int i = 0; i < 2; ++i) {
					final double d0 = position.getX() + random.nextDouble() * 0.10000000149011612D;
					final double d4 = position.getY() + random.nextDouble();
					final double d8 = position.getZ() + random.nextDouble();
					world.spawnParticle(ParticleType.SMOKE_LARGE, d0, d4, d8, 0D, 0D, 0D, new int[0]);
				}

			if (Blocks.fire.isFlammable(world, position.east()))
				for (int i = 0; i < 2; ++i) {
					final double d0 = position.getX() + 1 - random.nextDouble() * 0.10000000149011612D;
					final double d4 = position.getY() + random.nextDouble();
					final double d8 = position.getZ() + random.nextDouble();
					world.spawnParticle(ParticleType.SMOKE_LARGE, d0, d4, d8, 0D, 0D, 0D, new int[0]);
				}

			if (Blocks.fire.isFlammable(world, position.north()))
				for (int i = 0; i < 2; ++i) {
					final double d0 = position.getX() + random.nextDouble();
					final double d4 = position.getY() + random.nextDouble();
					final double d8 = position.getZ() + random.nextDouble() * 0.10000000149011612D;
					world.spawnParticle(ParticleType.SMOKE_LARGE, d0, d4, d8, 0D, 0D, 0D, new int[0]);
				}

			if (Blocks.fire.isFlammable(world, position.south()))
				for (int i = 0; i < 2; ++i) {
					final double d0 = position.getX() + random.nextDouble();
					final double d4 = position.getY() + random.nextDouble();
					final double d8 = position.getZ() + 1 - random.nextDouble() * 0.10000000149011612D;
					world.spawnParticle(ParticleType.SMOKE_LARGE, d0, d4, d8, 0D, 0D, 0D, new int[0]);
				}

			if (Blocks.fire.isFlammable(world, position.above()))
				for (int i = 0; i < 2; ++i) {
					final double d0 = position.getX() + random.nextDouble();
					final double d4 = position.getY() + 1 - random.nextDouble() * 0.10000000149011612D;
					final double d8 = position.getZ() + random.nextDouble();
					world.spawnParticle(ParticleType.SMOKE_LARGE, d0, d4, d8, 0D, 0D, 0D, new int[0]);
				}
		}
	}

	@Override
	public MapColor getMapColor(final BlockState state) {
		return MapColor.MAP_COLOR_4;
	}

	@Override
	public RenderLayer getRenderLayer() {
		return RenderLayer.CUTOUT;
	}

	/**
	 * Convert the given metadata into a BlockState for this Block
	 */
	@Override
	public BlockState getStateFromMeta(final int meta) {
		// meta is not range-checked here; it is passed straight into AGE.
		return getDefaultStateOrNull().withProperty(AGE, Integer.valueOf(meta));
	}

	/**
	 * Convert the BlockState into the correct metadata value
	 */
	@Override
	public int getMetaFromState(final BlockState state) {
		return ((Integer) state.getValue(AGE)).intValue();
	}

	@Override
	protected BlockStateContainer createBlockState() {
		// All eight properties must be registered here for withProperty on them to work.
		return new BlockStateContainer(this, AGE, NORTH, EAST, SOUTH, WEST, UPPER, FLIP, ALT);
	}
}
