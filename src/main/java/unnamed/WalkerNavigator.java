/*
 * Dispenses a minecart. If the block in front is a rail, or is air with a rail beneath, a cart is
 * spawned there at a height offset for the rail's slope; otherwise the item goes through the plain
 * default behavior.
 */
package unnamed;

class WalkerNavigator extends DefaultDispenseBehavior {
    private final DefaultDispenseBehavior walker = new DefaultDispenseBehavior();

    @Override
    public ItemStack dispenseStack(BlockSource entity, ItemStack node) {
        Direction facing = BlockDispenser.getFacingFromMeta(entity.getBlockMetadata());
        World world = entity.getWorld();
        // The spawn point sits 1.125 blocks out along the facing horizontally and one step
        // vertically from the dispenser's floored y.
        double x = entity.getX() + facing.getStepX() * 1.125D;
        double y = Math.floor(entity.getY()) + facing.getStepY();
        double z = entity.getZ() + facing.getStepZ() * 1.125D;
        BlockPos pos = entity.getBlockPos().relative(facing);
        BlockState state = world.getBlockState(pos);
        RailShape shape = state.getBlock() instanceof PoweredRailBlock ? (RailShape) state.getProperty(((PoweredRailBlock) state.getBlock()).getShapeProperty()) : RailShape.NORTH_SOUTH;
        double yOffset;

        // Offsets are 0.6 for an ascending rail in front and 0.1 for a flat one. For a rail one
        // block below they are 0.4 down if it ascends and the facing isn't down, else 0.9 down.
        // For example, floored y 64 facing east onto a flat rail gives 64.1.
        if (PoweredRailBlock.isSupportState(state)) {
            if (shape.isAscending()) {
                yOffset = 0.6D;
            } else {
                yOffset = 0.1D;
            }
        } else {
            // Only an empty block with a rail directly beneath it is accepted here
            if (state.getBlock().getMaterial() != Material.AIR || !PoweredRailBlock.isSupportState(world.getBlockState(pos.below()))) {
                return this.walker.dispense(entity, node);
            }

            BlockState belowState = world.getBlockState(pos.below());
            RailShape railBlockState = belowState.getBlock() instanceof PoweredRailBlock ? (RailShape) belowState.getProperty(((PoweredRailBlock) belowState.getBlock()).getShapeProperty()) : RailShape.NORTH_SOUTH;

            if (facing != Direction.DOWN && railBlockState.isAscending()) {
                yOffset = -0.4D;
            } else {
                yOffset = -0.9D;
            }
        }

        EntityMinecart pathpoint = EntityMinecart.create(world, x, y + yOffset, z, ((MinecartItem) node.getItem()).rowCount);

        if (node.hasDisplayName()) {
            pathpoint.setCustomNameTag(node.getDisplayName());
        }

        world.spawnEntityInWorld(pathpoint);
        // One item is used up, and the same stack is returned.
        node.splitStack(1);
        return node;
    }

    @Override
    protected void playDispenseSound(BlockSource entity) {
        entity.getWorld().playEvent(1000, entity.getBlockPos(), 0);
    }
}
