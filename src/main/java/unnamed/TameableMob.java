/*
 * Dispenses a firework rocket, spawning it one step along the dispenser's facing at 0.2 above the
 * block base. It then removes one item from the stack and plays world event 1002 in place of the
 * default dispense sound.
 */
package unnamed;

class TameableMob extends DefaultDispenseBehavior {

		@Override
        public ItemStack dispenseStack(BlockSource source, ItemStack stack)
        {
            Direction facing = BlockDispenser.getFacingFromMeta(source.getBlockMetadata());
            double d0 = source.getX() + (double)facing.getStepX();
            double d1 = (double)((float)source.getBlockPos().getY() + 0.2F);
            double d2 = source.getZ() + (double)facing.getStepZ();
            EntityFireworkRocket rocket = new EntityFireworkRocket(source.getWorld(), d0, d1, d2, stack);
            source.getWorld().spawnEntityInWorld(rocket);
            stack.shrink(1);
            return stack;
        }

        @Override
		protected void playDispenseSound(BlockSource source)
        {
            source.getWorld().playEvent(1002, source.getBlockPos(), 0);
        }
	}
