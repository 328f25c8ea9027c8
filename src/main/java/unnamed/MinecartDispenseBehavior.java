/*
 * Dispense behaviour that throws one item out of a dispenser. The final dispense method runs
 * dispenseStack, then a sound and a smoke effect aimed along the dispenser's facing, and returns
 * what dispenseStack returned. Subclasses can replace dispenseStack, playSound or playEffect, but
 * not that order.
 */
package unnamed;

public class MinecartDispenseBehavior implements DispenseBehavior {

	@Override
	public final ItemStack dispense(BlockSource source, ItemStack stack) {
		ItemStack result = this.dispenseStack(source, stack);
		this.playSound(source);
		this.playEffect(source, BlockDispenser.getFacingFromMeta(source.getBlockMetadata()));
		return result;
	}

	protected ItemStack dispenseStack(BlockSource source, ItemStack stack) {
		Direction facing = BlockDispenser.getFacingFromMeta(source.getBlockMetadata());
		IPosition position = BlockDispenser.getDispensePosition(source);
		// Takes one item off the input stack, and the reduced original is what gets returned.
		ItemStack item = stack.splitStack(1);
		spawnMinecart(source.getWorld(), item, 6, facing, position);
		return stack;
	}

	public static void spawnMinecart(World world, ItemStack stack, int speed, Direction facing, IPosition position) {
		double x = position.getX();
		double y = position.getY();
		double z = position.getZ();
		double adjustedY;
		// The spawn point sits slightly below the dispense position: 0.125 lower when facing up or
		// down, 0.15625 lower otherwise.
		if (facing.getAxis() == Axis.Y) {
			adjustedY = y - 0.125D;
		}
		else {
			adjustedY = y - 0.15625D;
		}

		EntityItem entityItem = new EntityItem(world, x, adjustedY, z, stack);
		// Speed along the facing's X and Z step falls between 0.2 and 0.3. Each axis then gets
		// Gaussian jitter with standard deviation 0.0075 times speed, which is 0.045 for the 6
		// that dispenseStack passes.
		double speedScale = world.rand.nextDouble() * 0.1D + 0.2D;
		entityItem.motionX = (double) facing.getStepX() * speedScale;
		entityItem.motionY = 0.20000000298023224D;
		entityItem.motionZ = (double) facing.getStepZ() * speedScale;
		entityItem.motionX += world.rand.nextGaussian() * 0.007499999832361937D * (double) speed;
		entityItem.motionY += world.rand.nextGaussian() * 0.007499999832361937D * (double) speed;
		entityItem.motionZ += world.rand.nextGaussian() * 0.007499999832361937D * (double) speed;
		world.spawnEntityInWorld(entityItem);
	}

	protected void playSound(BlockSource source) {
		source.getWorld().playAuxSFX(1000, source.getBlockPos(), 0);
	}

	protected void playEffect(BlockSource source, Direction direction) {
		source.getWorld().playAuxSFX(2000, source.getBlockPos(), this.getSmokeIndex(direction));
	}

	private int getSmokeIndex(Direction direction) {
		int stepX = direction.getStepX();
		int stepZ = direction.getStepZ();
		// Maps the X and Z step onto 0 to 8 in a 3x3 grid: a step of (1, 0) gives 1+1+3 = 5, and
		// up or down gives 4.
		return stepX + 1 + (stepZ + 1) * 3;
	}
}
