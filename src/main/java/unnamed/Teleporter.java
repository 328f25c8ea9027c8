/*
 * Moves entities to portals. In dimension 1 it clears a small room with an obsidian floor around
 * the entity. Otherwise it places the entity beside the nearest portal block, and if there is none
 * it builds an obsidian-framed portal nearby and searches again. Found portal positions are cached
 * in timedNodes under a key built from the entity's block X and Z, with a last-used world time
 * that each cache hit refreshes. activeKeys holds the same keys so pruneStaleNodes can drop
 * entries unused for more than 600 units of world time, which it does only when it is called with
 * the current time.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Each instance serves a single World; stepAlongPath and buildPathTo read and write that world's
 * blocks directly.
 */
public class Teleporter
{
    private final World world;
    private final Random random;
    /**
     * Maps a packed block-column key to the nearest portal position found from that column; the
     * WorldPos value field holds the world time it was last stored or used.
     */
    private final LongHashMap timedNodes = new LongHashMap();
    /**
     * Every key put into timedNodes, kept so pruneStaleNodes can walk them; entries leave both
     * collections together.
     */
    private final List activeKeys = Lists.newArrayList();

    public Teleporter(World world)
    {
        this.world = world;
        // Seeding with the world seed makes the starting orientation picked in buildPathTo repeat
        // for the same world and the same sequence of calls.
        this.random = new Random(world.getSeed());
    }

    /**
     * On a miss it builds a portal and then runs the search again, which now scans the newly built
     * frame.
     */
    public void moveAlong(Entity entity, float yaw)
    {

        if(world.provider.getDimensionId() == 1)
        {
            int x = MathHelper.floor(entity.posX);
            // The room floor lies at offsetY -1 relative to y. With posY 64.0, y is 63, the floor
            // is at 62, air fills 63 to 65, and the entity is placed at 63.
            int y = MathHelper.floor(entity.posY) - 1;
            int z = MathHelper.floor(entity.posZ);
            // With stepX 1 and stepZ 0 the loops cover x-2..x+2 and z-2..z+2 with no rotation.
            int stepX = 1;
            int stepZ = 0;

            // Carve a 5x5 air pocket with an obsidian floor around the entity
            for(int across = -2; across <= 2; ++across)
            {
                for(int along = -2; along <= 2; ++along)
                {
                    for(int offsetY = -1; offsetY < 3; ++offsetY)
                    {
                        int blockX = x + along * stepX + across * stepZ;
                        int blockY = y + offsetY;
                        int blockZ = z + along * stepZ - across * stepX;
                        boolean isFloor = offsetY < 0;
                        world.setBlockState(new BlockPos(blockX, blockY, blockZ), isFloor ? Blocks.OBSIDIAN.getDefaultStateOrNull() : Blocks.AIR.getDefaultStateOrNull());
                    }
                }
            }

            // Pitch is reset to 0 and motion is cleared so the entity starts at rest in the room;
            // the return skips the portal search.
            entity.setLocationAndAngles(x, y, z, entity.rotationYaw, 0.0F);
            entity.motionZ = 0.0D;
            entity.motionY = 0.0D;
            entity.motionX = 0.0D;
            return;
        }
        else if(!stepAlongPath(entity, yaw))
        {
            buildPathTo(entity);
            stepAlongPath(entity, yaw);
        }
    }

    /**
     * Places the entity at the portal nearest its column and returns true. If no portal block lies
     * within 128 blocks in X and Z, it returns false and leaves the entity unchanged. A cache hit
     * skips the scan; a miss caches the scan result for later calls from the same column.
     */
    public boolean stepAlongPath(Entity entity, float yaw)
    {
        // Stays true only on a cache miss, so a found portal is inserted into the cache once.
        boolean buildPath = true;
        // -1 means nothing has been found yet, since a real squared distance is never negative.
        double bestDistance = -1.0D;
        int blockX = MathHelper.floor(entity.posX);
        int blockZ = MathHelper.floor(entity.posZ);
        int step = 1;
        BlockPos portalPos = BlockPos.ZERO;
        // The key packs the floored block X and Z, not chunk coordinates, so only calls from the
        // very same column share an entry.
        long key = ChunkPos.asLong(blockX, blockZ);

        if(timedNodes.containsKey(key))
        {
            WorldPos cachedPosition = (WorldPos)timedNodes.get(key);
            // Distance 0 only marks success; the cached position is used as is, with no block
            // lookup.
            bestDistance = 0.0D;
            portalPos = cachedPosition;
            // Refreshing value keeps this entry from being dropped by pruneStaleNodes.
            cachedPosition.value = world.getTotalWorldTime();
            buildPath = false;
        }
        else
        {
            BlockPos origin = new BlockPos(entity);

            // Scans a 257 by 257 square of columns around the entity, each from the top of the
            // world down to 0.
            for(int dx = -128; dx <= 128; ++dx)
            {
                for(int dz = -128; dz <= 128; ++dz)
                {
                    BlockPos below;

                    // The Y offset starts pos at getActualHeight()-1 whatever the entity's height;
                    // each step moves one block down.
                    for(BlockPos pos = origin.offset(dx, world.getActualHeight() - 1 - origin.getY(), dz); pos.getY() >= 0; pos = below)
                    {
                        below = pos.below();

                        if(world.getBlockState(pos).getBlock() == Blocks.PORTAL)
                        {
                            // Walk down to the lowest portal block of this column
                            for(below = pos.below(); world.getBlockState(below).getBlock() == Blocks.PORTAL; below = pos.below())
                            {
                                // When this loop ends, below is the first non-portal block under
                                // the stack, so the outer loop resumes scanning beneath it.
                                pos = below;
                            }

                            // Only the lowest block of each portal stack is compared, using
                            // squared distance to the entity's block position.
                            double distance = pos.distanceSq(origin);

                            // Strict less-than keeps the portal found earliest in scan order when
                            // distances tie.
                            if(bestDistance < 0.0D || distance < bestDistance)
                            {
                                bestDistance = distance;
                                portalPos = pos;
                            }
                        }
                    }
                }
            }
        }

        if(bestDistance >= 0.0D)
        {
            if(buildPath)
            {
                // Caches the result under the entity's column key with the current world time.
                timedNodes.put(key, new WorldPos(this, (BlockPos)portalPos, world.getTotalWorldTime()));
                activeKeys.add(Long.valueOf(key));
            }

            // The block centre is the final target when no neighbouring portal block sets a
            // facing.
            double targetX = portalPos.getX() + 0.5D;
            double targetY = portalPos.getY() + 0.5D;
            double targetZ = portalPos.getZ() + 0.5D;
            Direction facing = null;

            // Each later check overwrites the earlier ones, so a south neighbour wins over north,
            // north over east, and east over west.
            if (world.getBlockState(portalPos.west()).getBlock() == Blocks.PORTAL)
            {
                facing = Direction.NORTH;
            }

            if (world.getBlockState(portalPos.east()).getBlock() == Blocks.PORTAL)
            {
                facing = Direction.SOUTH;
            }

            if (world.getBlockState(portalPos.north()).getBlock() == Blocks.PORTAL)
            {
                facing = Direction.EAST;
            }

            if (world.getBlockState(portalPos.south()).getBlock() == Blocks.PORTAL)
            {
                facing = Direction.WEST;
            }

            // Facing taken from the entity's stored teleport direction; it is used below to rotate
            // motion and yaw relative to the portal.
            Direction entityFacing = Direction.byHorizontalIndex(entity.getTeleportDirection());

            if(facing == null)
            {
                // With no facing, the entity is placed at the block centre and stopped.
                entity.motionZ = 0.0D;
                entity.motionY = 0.0D;
                entity.motionX = 0.0D;
            }
            else
            {
                Direction sideFacing = facing.rotateCounterClockwise();
                BlockPos side = portalPos.relative(facing);
                // isWalkable is true unless the block and the one above it are both air, so these
                // flags are true where that two-high space is obstructed.
                boolean sideBlocked = isWalkable(side);
                boolean cornerBlocked = isWalkable(side.relative(sideFacing));

                // When both the front and its corner are obstructed, the target moves to the
                // neighbouring portal column on sideFacing and faces the opposite way.
                if(cornerBlocked && sideBlocked)
                {
                    portalPos = portalPos.relative(sideFacing);
                    facing = facing.getOpposite();
                    sideFacing = sideFacing.getOpposite();
                    side = portalPos.relative(facing);
                    sideBlocked = isWalkable(side);
                    cornerBlocked = isWalkable(side.relative(sideFacing));
                }

                // These are offsets from the block centre. For example, with facing step z=-1,
                // side step x=-1 and both weights 0.5, the offset is (-0.5, -0.5). sideWeight 1
                // moves a full block sideways, sideWeight 0 adds no sideways offset, and
                // facingWeight 0 adds no offset along facing.
                float sideWeight = 0.5F;
                float facingWeight = 0.5F;

                if(!cornerBlocked && sideBlocked)
                {
                    sideWeight = 1.0F;
                }
                else if(cornerBlocked && !sideBlocked)
                {
                    sideWeight = 0.0F;
                }
                else if(cornerBlocked)
                {
                    facingWeight = 0.0F;
                }

                // Recomputed because portalPos may have shifted one block in the swap above.
                targetX = (double)portalPos.getX() + 0.5D;
                targetY = (double)portalPos.getY() + 0.5D;
                targetZ = (double)portalPos.getZ() + 0.5D;
                targetX = targetX + ((double)sideFacing.getStepX() * (double)sideWeight + (double)facing.getStepX() * (double)facingWeight);
                targetZ = targetZ + ((double)sideFacing.getStepZ() * (double)sideWeight + (double)facing.getStepZ() * (double)facingWeight);

                // Rotate the entity's motion from its own facing into the portal's facing
                float xFromX = 0.0F;
                float zFromZ = 0.0F;
                float zFromX = 0.0F;
                float xFromZ = 0.0F;

                // The four cases form a rotation by the quarter-turns between the entity's facing
                // and the portal's facing. In the rotateY case, motion (1, 0) becomes (0, 1) and
                // (0, 1) becomes (-1, 0).
                if (facing == entityFacing)
                {
                    xFromX = 1.0F;
                    zFromZ = 1.0F;
                }
                else if (facing == entityFacing.getOpposite())
                {
                    xFromX = -1.0F;
                    zFromZ = -1.0F;
                }
                else if (facing == entityFacing.rotateY())
                {
                    zFromX = 1.0F;
                    xFromZ = -1.0F;
                }
                else
                {
                    zFromX = -1.0F;
                    xFromZ = 1.0F;
                }

                double oldMotionX = entity.motionX;
                double oldMotionZ = entity.motionZ;
                entity.motionX = oldMotionX * (double)xFromX + oldMotionZ * (double)xFromZ;
                entity.motionZ = oldMotionX * (double)zFromX + oldMotionZ * (double)zFromZ;
                // Yaw turns 90 degrees per index step between the two facings: yaw 10 with entity
                // index 0 and facing index 2 gives 190.
                entity.rotationYaw = (float)(yaw - entityFacing.getHorizontalIndex() * 90 + facing.getHorizontalIndex() * 90);
            }
            // Pitch is kept here, unlike in the dimension-1 room.
            entity.setLocationAndAngles(targetX, targetY, targetZ, entity.rotationYaw, entity.rotationPitch);
            return true;
        }

        return false;
    }

    /**
     * Returns false only when pos and the block above it are both air.
     */
    private boolean isWalkable(BlockPos pos)
    {
        return world.isAirBlock(pos) && world.isAirBlock(pos.above()) ? false : true;
    }

    /**
     * Builds an obsidian-framed portal near the entity and always returns true. It first looks
     * within 16 blocks in X and Z for a solid floor under 4 layers of air, 3 deep and 4 wide.
     * Failing that, it looks for a single 4-wide plane. If both fail, it forces a platform at a
     * clamped height in the entity's column.
     */
    public boolean buildPathTo(Entity entity)
    {
        int range = 16;
        double bestDistance = -1.0D;
        int entityX = MathHelper.floor(entity.posX);
        int entityY = MathHelper.floor(entity.posY);
        int entityZ = MathHelper.floor(entity.posZ);
        int bestX = entityX;
        int bestY = entityY;
        int bestZ = entityZ;
        int bestOrientation = 0;
        // A random start changes which orientation is tried first; since all orientations at one
        // spot have equal distance, the first one that passes is kept.
        int startOrientation = random.nextInt(4);

        for(int x = entityX - range; x <= entityX + range; ++x)
        {
            double dx = (double)x + 0.5D - entity.posX;

            for(int z = entityZ - range; z <= entityZ + range; ++z)
            {
                double dz = (double)z + 0.5D - entity.posZ;

                for(int y = world.getActualHeight() - 1; y >= 0; --y)
                {
                    // Each run of air found from the top is dropped to its lowest block; the loop
                    // variable moves too, so scanning resumes below that run.
                    if(world.isAirBlock(new BlockPos(x, y, z)))
                    {
                        while(y > 0 && world.isAirBlock(new BlockPos(x, y - 1, z)))
                        {
                            --y;
                        }

                        orientations:

                        for(int orientation = startOrientation; orientation < startOrientation + 4; ++orientation)
                        {
                            // Orientations 0..3 map to steps (0,1), (1,0), (0,-1) and (-1,0);
                            // values 4..6 from the offset start wrap via % 2 and % 4.
                            int stepX = orientation % 2;
                            int stepZ = 1 - stepX;

                            if(orientation % 4 >= 2)
                            {
                                stepX = -stepX;
                                stepZ = -stepZ;
                            }

                            for(int depth = 0; depth < 3; ++depth)
                            {
                                for(int width = 0; width < 4; ++width)
                                {
                                    for(int offsetY = -1; offsetY < 4; ++offsetY)
                                    {
                                        // width gives offsets -1 to 2 along the step, and depth
                                        // gives 0 to 2 along the perpendicular (stepZ, -stepX).
                                        int checkX = x + (width - 1) * stepX + depth * stepZ;
                                        int checkY = y + offsetY;
                                        int checkZ = z + (width - 1) * stepZ - depth * stepX;

                                        // The floor layer must be solid material and the four
                                        // layers above it must be air.
                                        if(offsetY < 0 && !world.getBlockState(new BlockPos(checkX, checkY, checkZ)).getBlock().getMaterial().isSolid() || offsetY >= 0 && !world.isAirBlock(new BlockPos(checkX, checkY, checkZ)))
                                        {
                                            // The labeled break leaves the whole orientation loop,
                                            // so one failed block ends the search at this spot,
                                            // including orientations not yet tried.
                                            break orientations;
                                        }
                                    }
                                }
                            }

                            // Squared distance from the entity to the centre of the candidate
                            // block.
                            double dy = (double)y + 0.5D - entity.posY;
                            double distance = dx * dx + dy * dy + dz * dz;

                            if(bestDistance < 0.0D || distance < bestDistance)
                            {
                                bestDistance = distance;
                                bestX = x;
                                bestY = y;
                                bestZ = z;
                                bestOrientation = orientation % 4;
                            }
                        }
                    }
                }
            }
        }

        // Smaller-footprint search, tried only when the full search found nothing.
        if(bestDistance < 0.0D)
        {
            for(int x = entityX - range; x <= entityX + range; ++x)
            {
                double dx = (double)x + 0.5D - entity.posX;

                for(int z = entityZ - range; z <= entityZ + range; ++z)
                {
                    double dz = (double)z + 0.5D - entity.posZ;

                    for(int y = world.getActualHeight() - 1; y >= 0; --y)
                    {
                        if(world.isAirBlock(new BlockPos(x, y, z)))
                        {
                            while(y > 0 && world.isAirBlock(new BlockPos(x, y - 1, z)))
                            {
                                --y;
                            }

                            orientations:

                            for(int orientation = startOrientation; orientation < startOrientation + 2; ++orientation)
                            {
                                int stepX = orientation % 2;
                                int stepZ = 1 - stepX;

                                for(int width = 0; width < 4; ++width)
                                {
                                    for(int offsetY = -1; offsetY < 4; ++offsetY)
                                    {
                                        // There is no depth term, so the check covers one plane of
                                        // 4 columns by 5 layers.
                                        int checkX = x + (width - 1) * stepX;
                                        int checkY = y + offsetY;
                                        int checkZ = z + (width - 1) * stepZ;

                                        if(offsetY < 0 && !world.getBlockState(new BlockPos(checkX, checkY, checkZ)).getBlock().getMaterial().isSolid() || offsetY >= 0 && !world.isAirBlock(new BlockPos(checkX, checkY, checkZ)))
                                        {
                                            break orientations;
                                        }
                                    }
                                }

                                double dy = (double)y + 0.5D - entity.posY;
                                double distance = dx * dx + dy * dy + dz * dz;

                                if(bestDistance < 0.0D || distance < bestDistance)
                                {
                                    bestDistance = distance;
                                    bestX = x;
                                    bestY = y;
                                    bestZ = z;
                                    bestOrientation = orientation % 2;
                                }
                            }
                        }
                    }
                }
            }
        }

        // When both searches fail, these still hold the entity's floored position and orientation
        // 0.
        int portalX = bestX;
        int portalY = bestY;
        int portalZ = bestZ;
        int stepX = bestOrientation % 2;
        int stepZ = 1 - stepX;

        if(bestOrientation % 4 >= 2)
        {
            stepX = -stepX;
            stepZ = -stepZ;
        }

        if(bestDistance < 0.0D)
        {
            // If getActualHeight() were 256, a bestY of 40 would be raised to 70 and a bestY of
            // 250 lowered to 246.
            portalY = MathHelper.clamp(bestY, 70, world.getActualHeight() - 10);

            // No spot found: build an obsidian platform with air above it
            for(int across = -1; across <= 1; ++across)
            {
                for(int width = 1; width < 3; ++width)
                {
                    for(int offsetY = -1; offsetY < 3; ++offsetY)
                    {
                        // The platform is 3 blocks across and 2 along the step, with three layers
                        // of air above the floor.
                        int blockX = portalX + (width - 1) * stepX + across * stepZ;
                        int blockY = portalY + offsetY;
                        int blockZ = portalZ + (width - 1) * stepZ - across * stepX;
                        boolean isFloor = offsetY < 0;
                        world.setBlockState(new BlockPos(blockX, blockY, blockZ), isFloor ? Blocks.OBSIDIAN.getDefaultStateOrNull() : Blocks.AIR.getDefaultStateOrNull());
                    }
                }
            }
        }

        // The portal axis follows the step direction: X when the frame runs along X, otherwise Z.
        BlockState portalState = Blocks.PORTAL.getDefaultStateOrNull().withProperty(PortalBlock.AXIS, stepX != 0 ? Axis.X : Axis.Z);

        // Each of the four passes writes the same blocks and then sends the same neighbour
        // notifications.
        for(int pass = 0; pass < 4; ++pass)
        {
            for(int width = 0; width < 4; ++width)
            {
                for(int offsetY = -1; offsetY < 4; ++offsetY)
                {
                    int blockX = portalX + (width - 1) * stepX;
                    int blockY = portalY + offsetY;
                    int blockZ = portalZ + (width - 1) * stepZ;
                    // Columns 0 and 3 and layers -1 and 3 form the obsidian ring, leaving a
                    // 2-wide, 3-high interior of portal blocks.
                    boolean isFrame = width == 0 || width == 3 || offsetY == -1 || offsetY == 3;
                    // Flag 2 is passed to setBlockState; neighbour updates for every frame block
                    // come from the loop that follows.
                    world.setBlockState(new BlockPos(blockX, blockY, blockZ), isFrame ? Blocks.OBSIDIAN.getDefaultStateOrNull() : portalState, 2);
                }
            }

            for(int width = 0; width < 4; ++width)
            {
                for(int offsetY = -1; offsetY < 4; ++offsetY)
                {
                    int blockX = portalX + (width - 1) * stepX;
                    int blockY = portalY + offsetY;
                    int blockZ = portalZ + (width - 1) * stepZ;
                    // Notifies with the block actually stored at each position after the pass.
                    world.notifyNeighborsOfStateChange(new BlockPos(blockX, blockY, blockZ), world.getBlockState(new BlockPos(blockX, blockY, blockZ)).getBlock());
                }
            }
        }

        return true;
    }

    /**
     * Acts only when time is a multiple of 100, then removes entries last used more than 600
     * before time. At time 1200, an entry with value 599 is removed and one with 600 stays.
     */
    public void pruneStaleNodes(long time)
    {
        if(time % 100L == 0L)
        {
            Iterator iterator = activeKeys.iterator();
            long oldestAllowed = time - 600L;

            while(iterator.hasNext())
            {
                Long key = (Long)iterator.next();
                WorldPos position = (WorldPos)timedNodes.get(key.longValue());

                // A key with no map entry is also dropped from the list.
                if(position == null || position.value < oldestAllowed)
                {
                    // Removing through the iterator lets activeKeys shrink during the loop without
                    // breaking the iteration.
                    iterator.remove();
                    timedNodes.remove(key);
                }
            }
        }
    }
}
