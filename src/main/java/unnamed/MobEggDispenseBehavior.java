package unnamed;

class MobEggDispenseBehavior extends DefaultDispenseBehavior {

		@Override
        public ItemStack dispenseStack(BlockSource source, ItemStack stack)
        {
            Direction facing = BlockDispenser.getFacingFromMeta(source.getBlockMetadata());
            double d0 = source.getX() + (double)facing.getStepX();
            double d1 = (double)((float)source.getBlockPos().getY() + 0.2F);
            double d2 = source.getZ() + (double)facing.getStepZ();
            // Uses the same spawn offset as other dispensed entities: one block ahead, 0.2 up.
            Entity entity = EntityList.spawnAt(source.getWorld(), stack.getMetadata(), d0, d1, d2);

            // An item's custom name is copied only when the created entity is living.
            if (entity instanceof LivingEntity && stack.hasCustomName())
            {
                ((Entity)entity).setCustomNameTag(stack.getDisplayName());
            }

            stack.shrink(1);
            return stack;
        }
	}
