/*
 * Turns entity positions into PathPoint cells and lists walkable neighbours for a path search.
 * getNeighbors probes the four horizontal directions through the private findCell, which
 * classifies the box with scanArea, may step up one block, then drops the cell onto the first
 * non-open block below. The flags set by the setters steer scanning; scanArea receives allowLava
 * as its stopOnDoors argument. stopOnBlocked is captured in updateState and restored in reset,
 * because findCell(Entity) clears it while the entity swims in a hallway.
 */
package unnamed;

public class MineshaftNavigator extends CellularGenerator {

    private boolean allowWater;

    private boolean allowLava;

    private boolean stopOnBlocked;

    private boolean inHallway;

    /**
     * Holds the stopOnBlocked value captured in updateState, for reset to restore.
     */
    private boolean deferStop;

    @Override
    public void updateState(BlockAccess blockAccess, Entity entity) {
        super.updateState(blockAccess, entity);
        deferStop = stopOnBlocked;
    }

    @Override
    public void reset() {
        super.reset();
        stopOnBlocked = deferStop;
    }

    @Override
    public PathPoint findCell(Entity entity) {
        // In a hallway and in water the start height climbs the water column; otherwise floor(minY
        // + 0.5) rounds the feet to the nearest block, so minY 63.6 gives 64.
        int y;
        if(inHallway && entity.isInWater()) {
            y = (int)entity.getBoundingBox().minY;
            Block block = world.getBlockState(new BlockPos(MathUtil.floor(entity.posX), y, MathUtil.floor(entity.posZ))).getBlock();
            // Climb to the first block above the water column
            while(block == Blocks.WATER || block == Blocks.FLOWING_WATER) {
                y++;
                block = world.getBlockState(new BlockPos(MathUtil.floor(entity.posX), y, MathUtil.floor(entity.posZ))).getBlock();
            }
            // Cleared so water under later cells no longer yields -1 and rejects them; reset
            // brings the old value back.
            stopOnBlocked = false;
        }
        else {
            y = MathUtil.floor(entity.getBoundingBox().minY + 0.5);
        }
        return findCell(MathUtil.floor(entity.getBoundingBox().minX), y, MathUtil.floor(entity.getBoundingBox().minZ));
    }

    @Override
    public PathPoint createCellNear(Entity entity, double x, double y, double z) {
        // Shifting by half the entity width puts the cell at the box's corner: width 0.6 at x =
        // 10.5 gives floor(10.2) = 10.
        return findCell(MathUtil.floor(x - entity.width / 2.0F), MathUtil.floor(y), MathUtil.floor(z - entity.width / 2.0F));
    }

    @Override
    public int getNeighbors(PathPoint[] neighbors, Entity entity, PathPoint cell, PathPoint target, float maxRange) {
        // jump is 1 only when the space above the current cell scans as plain open (1), not as 2.
        int n = 0;
        int jump = 0;
        if(checkArea(entity, cell.x, cell.y + 1, cell.z) == 1) {
            jump = 1;
        }
        PathPoint cellSouth = findCell(entity, cell.x, cell.y, cell.z + 1, jump);
        PathPoint cellWest = findCell(entity, cell.x - 1, cell.y, cell.z, jump);
        PathPoint cellEast = findCell(entity, cell.x + 1, cell.y, cell.z, jump);
        PathPoint cellNorth = findCell(entity, cell.x, cell.y, cell.z - 1, jump);
        // Neighbours are tested south, west, east, north; the array needs room for four and the
        // return value is how many were filled.
        if(cellSouth != null && !cellSouth.visited && cellSouth.getCost(target) < maxRange) {
            neighbors[n++] = cellSouth;
        }
        if(cellWest != null && !cellWest.visited && cellWest.getCost(target) < maxRange) {
            neighbors[n++] = cellWest;
        }
        if(cellEast != null && !cellEast.visited && cellEast.getCost(target) < maxRange) {
            neighbors[n++] = cellEast;
        }
        if(cellNorth != null && !cellNorth.visited && cellNorth.getCost(target) < maxRange) {
            neighbors[n++] = cellNorth;
        }
        return n;
    }

    /**
     * A result of 2 returns the cell at once without dropping it.
     */
    private PathPoint findCell(Entity entity, int x, int y, int z, int jump) {
        PathPoint cell = null;
        int result = checkArea(entity, x, y, z);
        if(result == 2) {
            return findCell(x, y, z);
        }
        if(result == 1) {
            cell = findCell(x, y, z);
        }
        // Fences, walls and trapdoors (-3, -4) rule out stepping up.
        if(cell == null && jump > 0 && result != -3 && result != -4 && checkArea(entity, x, y + jump, z) == 1) {
            cell = findCell(x, y + jump, z);
            y += jump;
        }
        if(cell != null) {
            // Drop the cell down until it rests on something
            int j = 0;
            int result2 = 0;
            // Example: a cell at y 70 with open space at 69 and 68 and a solid block at 67 drops
            // twice and returns the cell at 68.
            while(y > 0) {
                result2 = checkArea(entity, x, y - 1, z);
                if(stopOnBlocked && result2 == -1) {
                    return null;
                }
                if(result2 != 1) {
                    break;
                }
                // The inherited getPortalCooldownValue caps the drop; past that many steps the
                // cell is rejected.
                if(j++ >= entity.getPortalCooldownValue()) {
                    return null;
                }
                y--;
                if(y <= 0) {
                    return null;
                }
                cell = findCell(x, y, z);
            }
            // Lava below an entity not in lava (-2) rejects the cell even though the loop stopped.
            if(result2 == -2) {
                return null;
            }
            return cell;
        }
        return cell;
    }

    /**
     * Scans a box of the inherited sizeX by sizeY by sizeZ starting at the given corner.
     */
    private int checkArea(Entity entity, int x, int y, int z) {
        return scanArea(world, entity, x, y, z, sizeX, sizeY, sizeZ, stopOnBlocked, allowLava, allowWater);
    }

    // Returns 2 for an open area containing special blocks, 1 for a plain open area, otherwise a non-positive blocking code
    public static int scanArea(BlockAccess blockAcess, Entity entity, int x, int y, int z, int width, int height, int depth, boolean stopOnBlocked, boolean stopOnDoors, boolean allowWater) {
        // Blocks are scanned x, then y, then z, and the first blocking block decides the code.
        int result = 0;
        // The entity's own block, used to let fences pass only when the entity stands in or on
        // one.
        BlockPos pos2 = new BlockPos(entity);
        for(int x2 = x; x2 < x + width; x2++) {
            for(int y2 = y; y2 < y + height; y2++) {
                for(int z2 = z; z2 < z + depth; z2++) {
                    BlockPos pos = new BlockPos(x2, y2, z2);
                    Block block = blockAcess.getBlockState(pos).getBlock();
                    if(block.getMaterial() != Material.AIR) {
                        if(block == Blocks.TRAPDOOR || block == Blocks.IRON_TRAPDOOR) {
                            result = 1;
                        }
                        else if(block == Blocks.WATER || block == Blocks.FLOWING_WATER) {
                            if(stopOnBlocked) {
                                return -1;
                            }
                            result = 1;
                        }
                        else if(!allowWater && block instanceof DoorNode && block.getMaterial() == Material.WOOD) {
                            return 0;
                        }
                        // Fence checks read entity.world rather than blockAcess.
                        if(entity.world.getBlockState(pos).getBlock() instanceof FenceBlock) {
                            if(!(entity.world.getBlockState(pos2).getBlock() instanceof FenceBlock) && !(entity.world.getBlockState(pos2.below()).getBlock() instanceof FenceBlock)) {
                                return -3;
                            }
                        }
                        else if(!block.canConnectTo(blockAcess, pos) && (!stopOnDoors || !(block instanceof DoorNode) || block.getMaterial() != Material.WOOD)) {
                            if(block instanceof IndestructibleBlock || block instanceof FenceGateBlock || block instanceof WallBlock) {
                                return -3;
                            }
                            if(block == Blocks.TRAPDOOR || block == Blocks.IRON_TRAPDOOR) {
                                return -4;
                            }
                            if(block.getMaterial() != Material.LAVA) {
                                return 0;
                            }
                            // Lava is passable only to an entity already in lava.
                            if(!entity.isInLava()) {
                                return -2;
                            }
                        }
                    }
                }
            }
        }
        // A box of air gives 1; air plus one trapdoor that passes canConnectTo gives 2.
        return result != 0?2:1;
    }

    public void setAllowWater(boolean flag) {
        allowWater = flag;
    }

    public void setAllowLava(boolean flag) {
        allowLava = flag;
    }

    /**
     * If set between updateState and reset, reset overwrites it with the captured value.
     */
    public void setStopOnBlocked(boolean flag) {
        stopOnBlocked = flag;
    }

    public void setInHallway(boolean flag) {
        inHallway = flag;
    }

    public boolean getAllowWater() {
        return allowWater;
    }

    public boolean getInHallway() {
        return inHallway;
    }

    public boolean getStopOnBlocked() {
        return stopOnBlocked;
    }
}
