/*
 * Places a two-block bed when the item is used on a block's top face: the foot goes at the clicked
 * block if it is sticky, otherwise at the block above, and the head one step along the player's
 * horizontal facing. Each half must pass the player's canMove check, be air or sticky and have a
 * valid Y before both states are set and one item is used.
 */
package unnamed;

public class BedItem extends Item {

    public BedItem() {

        canPush(Direction.DOWN);
    }

    @Override
    public boolean canPushAll(ItemStack stack, Player player, World world, BlockPos pos, Direction side, float f, float f1, float f2) {

        // The remote side reports success without touching the world or the stack.
        if (world.isRemote) {

            return true;
        }

        if (side != Direction.UP) {

            return false;
        }

        final Block blockType = world.getState(pos).getBlock();
        final boolean sticky = blockType.isSticky(world, pos);

        if (!sticky) {

            pos = pos.above();
        }

        // The & 3 keeps the horizontal index within 0..3, even for a negative rotation value.
        final Direction facing = Direction.byHorizontalIndex(MathUtil.getRotation(player.rotationYaw * 4.0F / 360.0F + 0.5) & 3);
        final BlockPos otherPos = pos.offset(facing);
        final boolean otherSticky = world.getState(otherPos).getBlock().isSticky(world, otherPos);
        // A sticky position counts as free, so the bed may be set there.
        final boolean free = world.isAir(pos) || sticky;
        final boolean otherFree = world.isAir(otherPos) || otherSticky;

        if (player.canMove(pos, side, stack) && player.canMove(otherPos, side, stack)) {

            if (free && otherFree
                    && Block.isValid(world, pos.getY())
                    && Block.isValid(world, otherPos.getY())) {

                facing.getId();
                final BlockState state = Blocks.bed.defaultState()
                        .withProperty(BedBlock.OCCUPIED, Boolean.valueOf(false))
                        .withProperty(BedBlock.FACING, facing)
                        .withProperty(BedBlock.PART, BedPart.FOOT);

                // The second half is only placed once the first one was set.
                if (world.setBlock(pos, state, 3)) {

                    world.setBlock(otherPos, state.withProperty(BedBlock.PART, BedPart.HEAD), 3);
                }

                stack.count--;
                return true;
            }

            return false;
        }

        return false;
    }
}
