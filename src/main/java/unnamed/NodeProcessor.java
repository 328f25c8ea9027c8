package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * How a kind of mob moves between blocks, for the path finder: where its path starts and ends,
 * and which points next to a point it can step to. One search's points are kept so each place has
 * one point.
 */
public abstract class NodeProcessor {
    /** checkNode: the entity's box fits there. */
    public static final int OPEN = 1;
    /** checkNode: something solid is in the way. */
    public static final int BLOCKED = 0;
    /** checkNode: water, which the entity is to keep out of. */
    public static final int WATER = -1;
    /** checkNode: lava or fire. */
    public static final int DANGER = -2;

    protected BlockAccess blockaccess;
    private final Map<PathPoint, PathPoint> points = new HashMap<>();
    protected int entitySizeX;
    protected int entitySizeY;
    protected int entitySizeZ;

    /** Starts a search in the area for the entity. */
    public void prepare(BlockAccess access, Entity entity) {
        this.blockaccess = access;
        this.points.clear();
        this.entitySizeX = MathHelper.floor(entity.width + 1.0F);
        this.entitySizeY = MathHelper.floor(entity.height + 1.0F);
        this.entitySizeZ = MathHelper.floor(entity.width + 1.0F);
    }

    /** Ends a search. */
    public void reset() {
        this.blockaccess = null;
    }

    /** The search's point at the place, made on first use. */
    protected PathPoint openPoint(int x, int y, int z) {
        PathPoint probe = new PathPoint(x, y, z);
        PathPoint point = this.points.get(probe);
        if (point == null) {
            this.points.put(probe, probe);
            point = probe;
        }
        return point;
    }

    /** The point the entity's path starts from. */
    public abstract PathPoint createCellAt(Entity entity);

    /** The point for the entity to end at the given place. */
    public abstract PathPoint createCellNear(Entity entity, double x, double y, double z);

    /** Fills options with the points the entity can step to from current; returns how many. */
    public abstract int getNeighbors(PathPoint[] options, Entity entity, PathPoint current, PathPoint target, float maxDistance);

    /**
     * What the blocks of a box of the given size at x, y, z hold for the entity: OPEN, BLOCKED,
     * WATER (only when avoidWater) or DANGER. Wooden doors count as open when the entity may break
     * or pass doors; closed iron doors block.
     */
    public static int checkNode(BlockAccess world, Entity entity, int x, int y, int z, int sizeX, int sizeY, int sizeZ,
            boolean avoidWater, boolean breakDoors, boolean enterDoors) {
        for (int bx = x; bx < x + sizeX; ++bx) {
            for (int by = y; by < y + sizeY; ++by) {
                for (int bz = z; bz < z + sizeZ; ++bz) {
                    BlockPos pos = new BlockPos(bx, by, bz);
                    Block block = world.getBlockState(pos).getBlock();
                    Material material = block.getMaterial();
                    if (material == Material.AIR) {
                        continue;
                    }
                    if (block instanceof DoorNode) {
                        if (material == Material.WOOD && (breakDoors || enterDoors) || DoorNode.isOpen(world, pos)) {
                            continue;
                        }
                        return BLOCKED;
                    }
                    if (material == Material.WATER) {
                        if (avoidWater) {
                            return WATER;
                        }
                        continue;
                    }
                    if (material == Material.LAVA || block == Blocks.FIRE) {
                        return DANGER;
                    }
                    if (!block.isPassable(world, pos)) {
                        return BLOCKED;
                    }
                }
            }
        }
        return OPEN;
    }
}
