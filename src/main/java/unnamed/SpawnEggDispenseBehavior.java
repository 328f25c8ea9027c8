/*
 * Places an armor stand where a player uses this item. It checks the clicked face and edit rights,
 * then needs two stacked spaces that are free of blocks and entities. On the server it builds the
 * stand, snaps its yaw to the player's, jitters its head and body, applies any EntityTag data and
 * spawns it. On success the stack shrinks by one on both sides.
 */
package unnamed;

import java.util.Random;

public class SpawnEggDispenseBehavior extends Item
{
    public SpawnEggDispenseBehavior()
    {
        this.setCreativeTab(CreativeTabs.DECORATIONS);
    }

    /**
     * Spawn entity
     */
    @Override
    public boolean onItemUse(ItemStack stack, Player source, World world, BlockPos pos, Direction facing, float motionSpeed, float height, float depth)
    {
        if (facing == Direction.DOWN)
        {
            return false;
        }
        // A replaceable clicked block is itself the target; otherwise the stand goes in the
        // neighbour on the clicked face.
        final BlockPos blockPos = world.getBlockState(pos).getBlock().isReplaceable(world, pos)
                ? pos
                : pos.offset(facing);
        if (!source.canPlayerEdit(blockPos, facing, stack))
        {
            return false;
        }
        final BlockPos nextPos = blockPos.up();
        // True when the space is neither air nor replaceable, so the stand cannot fit there.
        final boolean posAir = !world.isAirBlock(blockPos) && !world.getBlockState(blockPos).getBlock().isReplaceable(world, blockPos);
        final boolean nextPosAir = !world.isAirBlock(nextPos) && !world.getBlockState(nextPos).getBlock().isReplaceable(world, nextPos);
        if (posAir | nextPosAir)
        {
            return false;
        }
        final double x = blockPos.getX();
        final double y = blockPos.getY();
        final double z = blockPos.getZ();
        // The box spans one block wide and two tall from blockPos, the stand's footprint; any
        // entity inside stops placement.
        if (world.getEntitiesInAabb(null, AxisAlignedBB.fromBounds(x, y, z, x + 1.0, y + 2.0, z + 1.0)).size() > 0)
        {
            return false;
        }
        if (!world.isRemote)
        {
            // Mark dirty
            world.markBlockDirty(blockPos);
            world.markBlockDirty(nextPos);

            // Create entity at block
            final EntityArmorStand spawned = new EntityArmorStand(world, x + 0.5, y, z + 0.5);
            // Yaw is snapped to a 45-degree step: rotationYaw 100 gives wrapDegrees(-80) = -80,
            // (-80 + 22.5) / 45 = -1.28, floor -2, times 45 = -90.
            spawned.setLocationAndAngles(x + 0.5, y, z + 0.5, MathHelper.floor((MathHelper.wrapDegrees(source.rotationYaw - 180.0F) + 22.5F) / 45.0F) * 45.0F, 0.0F);

            // Randomize position and motion
            randomizeSpawnMotion(spawned, world.rand);

            // Apply custom tag to entity
            NbtCompound nbtTag = stack.getTagCompound();
            // The EntityTag is merged over the stand's own saved data and read back, so its keys
            // override the stand's values.
            if (nbtTag != null && nbtTag.hasKeyOfType("EntityTag", 10))
            {
                NbtCompound currentTag = new NbtCompound();
                spawned.writeToNBT(currentTag);
                currentTag.merge(nbtTag.getCompoundTag("EntityTag"));
                spawned.readFromNBT(currentTag);
            }

            // Spawn
            world.spawnEntityInWorld(spawned);
        }

        // Remove stack from source
        stack.count--;

        // Success
        return true;
    }

    /**
     * Adds 0 to 5 degrees to head X, -10 to 10 to head Y and -5 to 5 to body Y.
     */
    private void randomizeSpawnMotion(EntityArmorStand spawned, Random rand)
    {
        final Rotations initPos = spawned.getHeadRotation();
        final float mx = rand.nextFloat() * 5.0f;
        final float my = rand.nextFloat() * 20.0f - 10.0f;
        spawned.setHeadRotation(new Rotations(initPos.getX() + mx, initPos.getY() + my, initPos.getZ()));
        final Rotations initMotion = spawned.getBodyRotation();
        final float mmy = rand.nextFloat() * 10.0f - 5.0f;
        spawned.setBodyRotation(new Rotations(initMotion.getX(), initMotion.getY() + mmy, initMotion.getZ()));
    }
}
