/*
 * Drives a saddled mob that has a Player riding it, and is chosen only while the mob lives and the
 * rider is a Player. Each updateTask turns the mob toward the rider's yaw, eases its speed up
 * toward maxSpeed, and probes the block ahead to decide whether to jump. begin() starts a timed
 * boost that adds a sine-shaped surge until its duration runs out. The boost also lets the task
 * keep running on an unsaddled mob. While the rider cruises, the carrot-on-a-stick in the selected
 * slot is sometimes worn down.
 */
package unnamed;

public class AIRiderSteer extends AiTask {

	private final PigEntity entity;
	private final float maxSpeed;
	private float currentSpeed;
	private boolean active;
	/**
	 * Ticks since begin(); with duration it shapes the boost curve.
	 */
	private int ticks;
	private int duration;
	
	public AIRiderSteer(PigEntity entity, float maxSpeed) {
		this.entity = entity;
		this.maxSpeed = maxSpeed;
		setPriority(7);
	}

	@Override
	public void startExecuting() {
		currentSpeed = 0;
	}

	@Override
	public void resetTask() {
		active = false;
		currentSpeed = 0;
	}

	@Override
	public boolean shouldExecute() {
		// An active boost keeps the task eligible even when the mob is not saddled.
		if (!entity.isEntityAlive() || entity.passenger == null || !(entity.passenger instanceof Player) || !(active || (entity.isSaddled())))
			return false;
	
		return true;
	}

	@Override
	public void updateTask() {

		Player riddenEntity = (Player) entity.passenger;
		EntityLiving mob = (EntityLiving) entity;

		// Half the yaw gap to the rider, capped at 5 degrees a tick: rider 30, mob 0 gives 15,
		// clamped to 5.
		float clampRotation = MathHelper.wrapDegrees(riddenEntity.rotationYaw - entity.rotationYaw) * 0.5F;
      
      if (clampRotation > 5) {
         clampRotation = 5;
      }

      if (clampRotation < -5) {
         clampRotation = -5;
      }

      entity.rotationYaw = MathHelper.wrapDegrees(entity.rotationYaw + clampRotation);
		if (currentSpeed < maxSpeed) {
			// Closes 1% of the remaining gap each tick, so speed nears maxSpeed only gradually:
			// max 0.3 from 0 gives 0.003 on the first tick.
			currentSpeed += (maxSpeed - currentSpeed) * 0.01F;
		}

		if (currentSpeed > maxSpeed) {
			currentSpeed = maxSpeed;
		}

		int blockX = MathHelper.floor(entity.posX);
		int blockY = MathHelper.floor(entity.posY);
		int blockZ = MathHelper.floor(entity.posZ);
		float speed = currentSpeed;

		if (active) {
			
			if (ticks++ > duration) {
				active = false;
			}

			// The sine runs 0 to 1 and back over the duration, so at the midpoint speed is 2.15
			// times currentSpeed.
			speed += speed * 1.15F * MathHelper.sin((float) ticks / (float) duration * (float) Math.PI);
		}

		float friction = 0.91F;

		if (entity.onGround) {
			friction = entity.world.getBlockState(new BlockPos(MathHelper.floor(blockX), MathHelper.floor(blockY) - 1, MathHelper.floor(blockZ))).getBlock().slipperiness * 0.91F;
		}

		float frictionFactor = 0.16277136F / (friction * friction * friction);
		float sinYaw = MathHelper.sin(mob.rotationYaw * (float) Math.PI / 180.0F);
		float cosYaw = MathHelper.cos(mob.rotationYaw * (float) Math.PI / 180.0F);
		// Once speed reaches 1 the speed cancels out, leaving jumpFactor times frictionFactor;
		// below 1 it scales linearly.
		float moveSpeed = speed * (mob.getJumpFactor() * frictionFactor / Math.max(speed, 1.0F));
		float offsetX = -(moveSpeed * sinYaw);
		float offsetZ = moveSpeed * cosYaw;

		// Keeps only the dominant axis and pushes it out by half the width, so the probe lands one
		// block past the mob's leading edge.
		if (MathHelper.abs(offsetX) > MathHelper.abs(offsetZ)) {
			if (offsetX < 0) {
				offsetX -= entity.width / 2;
			}

			if (offsetX > 0) {
				offsetX += entity.width / 2;
			}

			offsetZ = 0.0F;
		} else {
			offsetX = 0.0F;

			if (offsetZ < 0) {
				offsetZ -= entity.width / 2;
			}

			if (offsetZ > 0) {
				offsetZ += entity.width / 2;
			}
		}

		int nextX = MathHelper.floor(entity.posX + offsetX);
		int nextZ = MathHelper.floor(entity.posZ + offsetZ);
		int sizeX = MathHelper.floor(entity.width + 1.0F);
		int sizeY = MathHelper.floor(entity.height + riddenEntity.height + 1.0F);
		int sizeZ = MathHelper.floor(entity.width + 1.0F);

		// Jump checks run only when that probe point falls in a different block column.
		if (blockX != nextX || blockZ != nextZ) {
			Block block = entity.world.getBlockState(new BlockPos(blockX, blockY, blockZ)).getBlock();
			// Only jump when not standing on (or just above) a stair or slab
			boolean canJump = !isStairOrSlab(block) &&
            (block.getMaterial() != Material.AIR || !isStairOrSlab(entity.world.getBlockState(new BlockPos(blockX, blockY - 1, blockZ)).getBlock()));

			if (canJump && NodeProcessor.checkNode(entity.world, entity, nextX, blockY, nextZ, sizeX, sizeY, sizeZ, false, false, true) == 0 && NodeProcessor.checkNode(entity.world, entity, blockX, blockY + 1, blockZ, sizeX, sizeY, sizeZ, false, false, true) == 1 && NodeProcessor.checkNode(entity.world, entity, nextX, blockY + 1, nextZ, sizeX, sizeY, sizeZ, false, false, true) == 1) {
				mob.getJumpHelper().setJumping();
			}
		}

		// Wear is rolled only outside creative mode, at half speed or more, and not during a
		// boost.
		if (!riddenEntity.capabilities.isCreativeMode && currentSpeed >= maxSpeed * 0.5F && entity.getRandom().nextFloat() < 0.006F && !active) {
			ItemStack foodItem = riddenEntity.getFoodItem();

			if (foodItem != null && foodItem.getType() == Items.CARROT_ON_A_STICK) {
				foodItem.damage(1, riddenEntity);

				// A stack worn to zero is swapped in the selected slot for a fishing rod carrying
				// the old variant as its damage.
				if (foodItem.count == 0) {
					ItemStack replacement = new ItemStack(Items.FISHING_ROD);
					replacement.setDamage(foodItem.getVariant());
					riddenEntity.inventory.slots[riddenEntity.inventory.selectedSlot] = replacement;
				}
			}
		}

		entity.moveWithSpeed(0.0F, speed);
	}

	private boolean isStairOrSlab(Block block) {
		return !(block instanceof StairsBlock) && !(block instanceof AbstractSlabBlock) ? false : true;
	}


	public boolean isActive() {
		return active;
	}

	public void begin() {
		active = true;
		ticks = 0;
		// Boost lasts 140 to 980 ticks inclusive.
		duration = entity.getRandom().nextInt(841) + 140;
	}


	public boolean canRest() {
		// True when no boost runs and speed is above 30% of the cap.
		return !this.isActive() && this.currentSpeed > this.maxSpeed * 0.3F;
	}
}
