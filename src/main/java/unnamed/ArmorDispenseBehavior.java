package unnamed;

import java.util.List;

/**
 * Puts a piece of armour on the mob standing in front of the dispenser, in the slot the piece
 * belongs in, if that slot is empty; with no such mob the piece is dropped.
 */
class ArmorDispenseBehavior extends DefaultDispenseBehavior {
    @Override
    protected ItemStack dispenseStack(BlockSource source, ItemStack stack) {
        BlockPos pos = source.getBlockPos().offset(BlockDispenser.getFacingFromMeta(source.getBlockMetadata()));
        AxisAlignedBB box = new AxisAlignedBB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
        int slot = EntityLiving.getArmorPosition(stack);
        List<EntityLiving> mobs = source.getWorld().getEntitiesWithinAABB(EntityLiving.class, box);
        for (EntityLiving mob : mobs) {
            if (mob.getEquipmentInSlot(slot) == null) {
                ItemStack piece = stack.copy();
                piece.count = 1;
                mob.setEquipment(slot, piece);
                stack.shrink(1);
                return stack;
            }
        }
        return super.dispenseStack(source, stack);
    }
}
