/*
 * AI task that occasionally stops a living entity to eat grass. shouldExecute rolls a random
 * chance and checks for tall grass at the entity's position or a grass block beneath it.
 * startExecuting starts a 40-tick timer, broadcasts status byte 10 and clears the path. Each
 * updateTask call counts the timer down, and at tick 4 it removes the grass and calls
 * eatGrassBonus. continueExecuting keeps the task running while the timer is above zero.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

public class EntityAIEatGrass extends AiTask {

	private static final Predicate grassPredicate = BlockStatePredicate.of(Blocks.TALL_GRASS).where(TallGrassPlant.TYPE, Predicates.equalTo(TallGrassType.GRASS));
	private EntityLiving entity;
	private World world;
	int tickCount;

	public EntityAIEatGrass(EntityLiving entity) {
		this.entity = entity;
		this.world = entity.world;
		// 7 sets bits 1, 2 and 4, so this task excludes any other task that shares any of those
		// bits.
		this.setMutexBits(7);
	}

	@Override
	public boolean shouldExecute() {
		// Passes one time in 50 for a child and one time in 1000 otherwise.
		if (this.entity.getRandom().nextInt(this.entity.isChild() ? 50 : 1000) != 0) {
			return false;
		}
		else {
			BlockPos pos = new BlockPos(this.entity.posX, this.entity.posY, this.entity.posZ);
			// Qualifies when grass is at the entity's own position or the block below is
			// a grass block.
			return grassPredicate.apply(this.world.getBlockState(pos)) ? true : this.world.getBlockState(pos.below()).getBlock() == Blocks.GRASS_BLOCK;
		}
	}

	@Override
	public void startExecuting() {
		this.tickCount = 40;
		this.world.playBroadcastSound(this.entity, (byte) 10);
		this.entity.getNavigator().clearPath();
	}

	@Override
	public void resetTask() {
		this.tickCount = 0;
	}

	@Override
	public boolean continueExecuting() {
		if (this.tickCount > 0) {
			return true;
		}
		else {
			return false;
		}
	}

	public int getTickCount() {
		return this.tickCount;
	}

	@Override
	public void updateTask() {
		this.tickCount = Math.max(0, this.tickCount - 1);
		// The grass is eaten exactly once, on the 36th update after start, because the timer
		// counts down from 40 to 4.
		if (this.tickCount == 4) {
			BlockPos pos = new BlockPos(this.entity.posX, this.entity.posY, this.entity.posZ);
			if (grassPredicate.apply(this.world.getBlockState(pos))) {
				// With mobGriefing off the block is left in place, but the entity still receives
				// eatGrassBonus.
				if (this.world.getGameRules().getBoolean("mobGriefing")) {
					this.world.destroyBlock(pos, false);
				}

				this.entity.eatGrassBonus();
			}
			else {
				BlockPos below = pos.below();
				if (this.world.getBlockState(below).getBlock() == Blocks.GRASS_BLOCK) {
					if (this.world.getGameRules().getBoolean("mobGriefing")) {
						this.world.playAuxSFX(2001, below, Block.getIdFromBlock(Blocks.GRASS_BLOCK));
						this.world.setBlockState(below, Blocks.DIRT.getDefaultState(), 2);
					}

					this.entity.eatGrassBonus();
				}
			}
		}
	}
}
