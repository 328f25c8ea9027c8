/*
 * Runs a liquid whose POWER acts as a flow level: updateTick recomputes it from the horizontal
 * neighbours and the block above, then writes it, removes the block, or hands the cell to
 * resetWireState when the level is unchanged. It then pours into the block below or spreads
 * sideways toward the sides that findStrongestNeighbors and getMaxPowerFrom rate as closest to a
 * drop. calculatePower adds to the shared connectedSources counter, which updateTick zeroes before
 * each pass, so it only holds meaning within one tick.
 */
package unnamed;

import java.util.EnumSet;
import java.util.Random;
import java.util.Set;

public class FlowingLiquidBlock extends LiquidBlock {
	/**
	 * Counts horizontal neighbours whose level is exactly 0 during the current updateTick.
	 */
	int connectedSources;

	protected FlowingLiquidBlock(Material material) {
		super(material);
	}

	// replaces this block with the block for its material, keeping the power value
	private void resetWireState(World world, BlockPos pos, BlockState state) {
		world.setBlockState(pos,
			getBlockForMaterial(material).getDefaultStateOrNull().withProperty(POWER, state.getValue(POWER)), 2);
	}

	@Override
	public void updateTick(World world, BlockPos pos, BlockState state, Random rand) {
		int power = state.getValue(POWER);
		int step = 1;
		// The step is added once per cell, so step 2 reaches the cut-off of 8 after fewer cells:
		// 0, 2, 4, 6, then stop.
		if (material == BlockProperties.WIRE && !world.provider.doesWaterVaporize())
			step = 2;
		int delay = tickRate(world);

		if (power > 0) {
			// The value -100 marks that no neighbour has been found yet; calculatePower replaces
			// it with the first non-negative neighbour level and then keeps the minimum.
			int maxPower = -100;
			connectedSources = 0;
			for (Direction side : Plane.HORIZONTAL) {
				maxPower = calculatePower(world, pos.relative(side), maxPower);
			}

			int newPower = maxPower + step;
			// Example: the lowest neighbour is 6 with step 2, giving 8, so the result is -1. With
			// no neighbour found, it is also -1. A result of -1 removes the block further down.
			if (newPower >= 8 || maxPower < 0) {
				newPower = -1;
			}

			// A value from the block above overrides the sideways result: 3 above gives 11, and 9
			// above stays 9.
			if (getPowerAt(world, pos.above()) >= 0) {
				int abovePower = getPowerAt(world, pos.above());
				if (abovePower >= 8)
					newPower = abovePower;
				else
					newPower = abovePower + 8;
			}

			// at least two neighbours with power 0
			if (connectedSources >= 2 && material == BlockProperties.WATER) {
				// This only applies to WATER. With a solid block below, or a level-0 block of the
				// same material below, the cell becomes level 0.
				BlockState below = world.getBlockState(pos.below());
				if (below.getBlock().getMaterial().isSolid())
					newPower = 0;
				else if (below.getBlock().getMaterial() == material && below.getValue(POWER) == 0)
					newPower = 0;
			}

			// When a WIRE cell's level would rise while staying under 8, there is a three-in-four
			// chance that the next tick is delayed four times longer.
			if (material == BlockProperties.WIRE && power < 8 && newPower < 8 && newPower > power && rand.nextInt(4) != 0)
				delay *= 4;

			if (newPower == power) {
				resetWireState(world, pos, state);
			} else {
				// The local power is updated so the spreading below uses the new level.
				power = newPower;
				if (newPower < 0) {
					world.setBlockToAir(pos);
				} else {
					world.setBlockState(pos, state.withProperty(POWER, newPower), 2);
					world.scheduleUpdate(pos, this, delay);
					world.notifyNeighborsOfStateChange(pos, this);
				}
			}
		} else {
			resetWireState(world, pos, state);
		}

		BlockState below = world.getBlockState(pos.below());
		// A WIRE cell above WATER turns that water into Blocks.REPLACEMENT and stops without
		// spreading.
		if (isBlocked(world, pos.below(), below)) {
			if (material == BlockProperties.WIRE && world.getBlockState(pos.below()).getBlock().getMaterial() == BlockProperties.WATER) {
				world.setBlockState(pos.below(), Blocks.REPLACEMENT.getDefaultStateOrNull());
				notifyNeighbors(world, pos.below());
				return;
			}
			// Pouring down keeps a level of 8 or more and adds 8 to a lower one, e.g. 3 becomes
			// 11.
			if (power >= 8)
				setWirePower(world, pos.below(), below, power);
			else
				setWirePower(world, pos.below(), below, power + 8);
		} else if (power >= 0 && (power == 0 || canConnect(world, pos.below(), below))) {
			Set<Direction> strongest = findStrongestNeighbors(world, pos);
			int nextPower = power + step;
			// Cells at level 8 or above start their sideways spread at 1. Any result of 8 or more
			// ends the spread.
			if (power >= 8)
				nextPower = 1;
			if (nextPower >= 8)
				return;
			for (Direction side : strongest) {
				setWirePower(world, pos.relative(side), world.getBlockState(pos.relative(side)), nextPower);
			}
		}
	}

	/**
	 * Writes only into positions that isBlocked accepts. Before it overwrites a non-air block,
	 * WIRE notifies neighbours and other materials call onStateChanged with 0.
	 */
	private void setWirePower(World world, BlockPos offs, BlockState state, int md) {
		if (isBlocked(world, offs, state)) {
			if (state.getBlock() != Blocks.AIR) {
				if (material == BlockProperties.WIRE)
					notifyNeighbors(world, offs);
				else
					state.getBlock().onStateChanged(world, offs, state, 0);
			}
			world.setBlockState(offs, getDefaultStateOrNull().withProperty(POWER, md), 3);
		}
	}

	/**
	 * Searches outward to find the smallest distance (value) to a neighbour whose block below does
	 * not connect. It skips the side it came from, stops recursing once value reaches 4, and
	 * returns 1000 when no such neighbour is reachable.
	 */
	private int getMaxPowerFrom(World world, BlockPos pos, int value, Direction fromSide) {
		int result = 1000;

		for (Direction side : Plane.HORIZONTAL) {
			if (side == fromSide)
				continue;

			BlockPos offs = pos.relative(side);
			BlockState neighbacc = world.getBlockState(offs);
			if (canConnect(world, offs, neighbacc))
				continue;
			else if (neighbacc.getBlock().getMaterial() == material && neighbacc.getValue(POWER) <= 0)
				continue;
			else if (canConnect(world, offs.below(), neighbacc)) {
				if (value < 4) {
					int next = this.getMaxPowerFrom(world, offs, value + 1, side.getOpposite());

					if (next < result) {
						result = next;
					}
				}
			} else {	
				// nothing connects below, so the search stops at this distance
				return value;
			}
		}

		return result;
	}

	/**
	 * Gives each open side a score: 0 if the block below that neighbour does not connect,
	 * otherwise the getMaxPowerFrom distance. It returns every side that ties for the lowest
	 * score, e.g. east at 0 and north at 2 yields only east.
	 */
	private Set findStrongestNeighbors(World world, BlockPos pos) {
		int lowest = 1000;
		EnumSet result = EnumSet.noneOf(Direction.class);
		for (Direction side : Plane.HORIZONTAL) {
			BlockPos offs = pos.relative(side);
			BlockState neighbacc = world.getBlockState(offs);
			if (canConnect(world, offs, neighbacc))
				continue;
			else if (neighbacc.getBlock().getMaterial() == material && neighbacc.getValue(POWER) <= 0)
				continue;
			int n;
			if (canConnect(world, offs.below(), world.getBlockState(offs.below())))
				n = this.getMaxPowerFrom(world, offs, 1, side.getOpposite());
			else
				n = 0;

			if (n < lowest) {
				result.clear();
			}

			if (n <= lowest) {
				result.add(side);
				lowest = n;
			}
		}

		return result;
	}

	private boolean canConnect(World world, BlockPos pos, BlockState state) {
		Block block = world.getBlockState(pos).getBlock();

		// DoorNode, the three NON_CONNECTOR blocks, FLUID material and solid materials all count
		// as connecting. The state argument is not consulted.
		if (block instanceof DoorNode || block == Blocks.NON_CONNECTOR_A || block == Blocks.NON_CONNECTOR_B || block == Blocks.NON_CONNECTOR_C)
			return true;
		else
			return block.material == BlockProperties.FLUID ? true : block.material.isSolid();
	}

	/**
	 * Folds one neighbour into the running minimum. Negative levels are ignored, a level of
	 * exactly 0 is counted in connectedSources, and levels of 8 or more count as 0, so a running 3
	 * and a neighbour at 9 give 0.
	 */
	protected int calculatePower(World world, BlockPos pos, int power) {
		int nextPower = getPowerAt(world, pos);

		if (nextPower < 0) {
			return power;
		} else {
			if (nextPower == 0)
				connectedSources++;
			if (nextPower >= 8)
				nextPower = 0;
			return power >= 0 && nextPower >= power ? power : nextPower;
		}
	}

	/**
	 * True when the block at the position has neither this block's
	 * material nor WIRE and does not connect.
	 */
	private boolean isBlocked(World world, BlockPos pos, BlockState state) {
		BlockProperties mat = state.getBlock().getMaterial();
		if (mat == material || mat == BlockProperties.WIRE)
			return false;
		else
			return !canConnect(world, pos, state);
	}

	@Override
	public void neighborChanged(World world, BlockPos pos, BlockState state) {
		// The block is not changed right away; a tick is scheduled after tickRate, and updateTick
		// does the work.
		if (!canSurvive(world, pos, state)) {
			world.scheduleUpdate(pos, this, tickRate(world));
		}
	}
}
