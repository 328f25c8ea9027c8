package unnamed;

import java.util.List;

/**
 * Puts a piece of armour on the first one in front of the dispenser that may wear it there
 * (TargetPredicate: a player, an armour stand, or a mob that picks up loot, with that slot
 * empty); with no such wearer the piece is dropped.
 */
class ArmorDispenseBehavior extends DefaultDispenseBehavior {
    @Override
    protected ItemStack dispenseStack(BlockSource source, ItemStack stack) {
        BlockPos pos = source.getBlockPos().offset(BlockDispenser.getFacingFromMeta(source.getBlockMetadata()));
        AxisAlignedBB box = new AxisAlignedBB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
        List<LivingEntity> wearers = source.getWorld().getEntitiesWithinAABB(LivingEntity.class, box, new TargetPredicate(stack));
        if (!wearers.isEmpty()) {
            ItemStack piece = stack.copy();
            piece.count = 1;
            wearers.get(0).setEquipment(EntityLiving.getArmorPosition(stack), piece);
            stack.shrink(1);
            return stack;
        }
        return super.dispenseStack(source, stack);
    }
}
