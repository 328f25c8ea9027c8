package unnamed;

/**
 * The walking mob's way of moving: it steps to the four neighbouring blocks, climbs one block
 * where there is room above it, and drops down at most three blocks. Whether it passes doors,
 * breaks them, keeps out of water, swims or keeps out of the sun is read from its ground navigator.
 * A mob keeping out of the sun does not step from shade into a place open to the sky.
 */
public class PathCellCache extends NodeProcessor {
    private static final int MAX_DROP = 3;
    private static final int[][] STEPS = {{0, 1}, {-1, 0}, {1, 0}, {0, -1}};
    private boolean enterDoors;
    private boolean breakDoors;
    private boolean avoidsWater;
    private boolean canSwim;
    private boolean avoidSun;

    @Override
    public void prepare(BlockAccess access, Entity entity) {
        super.prepare(access, entity);
        PathNavigator navigator = entity instanceof EntityLiving ? ((EntityLiving) entity).getNavigator() : null;
        if (navigator instanceof GroundPathNavigator) {
            GroundPathNavigator ground = (GroundPathNavigator) navigator;
            this.enterDoors = ground.getEnterDoors();
            this.breakDoors = ground.getBreakDoors();
            this.avoidsWater = ground.getAvoidsWater();
            this.canSwim = ground.canSwim();
            this.avoidSun = ground.getAvoidSun();
        }
    }

    /** Where it stands; a swimmer in water starts from the water's surface. */
    @Override
    public PathPoint createCellAt(Entity entity) {
        int y = MathHelper.floor(entity.getBoundingBox().minY + 0.5D);
        if (this.canSwim && entity.isInWater()) {
            y = MathHelper.floor(entity.getBoundingBox().minY);
            int x = MathHelper.floor(entity.posX);
            int z = MathHelper.floor(entity.posZ);
            while (this.blockaccess.getBlockState(new BlockPos(x, y, z)).getBlock().getMaterial() == Material.WATER) {
                ++y;
            }
        }
        return this.openPoint(MathHelper.floor(entity.getBoundingBox().minX), y, MathHelper.floor(entity.getBoundingBox().minZ));
    }

    @Override
    public PathPoint createCellNear(Entity entity, double x, double y, double z) {
        return this.openPoint(MathHelper.floor(x - entity.width / 2.0F), MathHelper.floor(y), MathHelper.floor(z - entity.width / 2.0F));
    }

    @Override
    public int getNeighbors(PathPoint[] options, Entity entity, PathPoint current, PathPoint target, float maxDistance) {
        int count = 0;
        int stepUp = this.check(entity, current.x, current.y + 1, current.z) == OPEN ? 1 : 0;
        boolean shunSky = this.avoidSun && !entity.world.isWorldValid(new BlockPos(entity));
        for (int[] step : STEPS) {
            PathPoint point = this.getSafePoint(entity, current.x + step[0], current.y, current.z + step[1], stepUp);
            if (point != null && shunSky && entity.world.isWorldValid(new BlockPos(point.x, point.y, point.z))) {
                continue;
            }
            if (point != null && !point.visited && point.distanceTo(target) < maxDistance) {
                options[count++] = point;
            }
        }
        return count;
    }

    /** The point the entity ends up at when it moves to x, z: stepped up, or dropped down; null if it cannot. */
    private PathPoint getSafePoint(Entity entity, int x, int y, int z, int stepUp) {
        PathPoint point = null;
        int code = this.check(entity, x, y, z);
        if (code == OPEN) {
            point = this.openPoint(x, y, z);
        } else if (stepUp > 0 && code == BLOCKED && this.check(entity, x, y + stepUp, z) == OPEN) {
            y += stepUp;
            point = this.openPoint(x, y, z);
        }
        if (point == null) {
            return null;
        }
        int dropped = 0;
        while (y > 0) {
            int below = this.check(entity, x, y - 1, z);
            if (below == WATER || below == DANGER) {
                return null;
            }
            if (below != OPEN) {
                break;
            }
            if (dropped++ >= MAX_DROP) {
                return null;
            }
            --y;
            point = this.openPoint(x, y, z);
        }
        return point;
    }

    private int check(Entity entity, int x, int y, int z) {
        return checkNode(this.blockaccess, entity, x, y, z, this.entitySizeX, this.entitySizeY, this.entitySizeZ,
                this.avoidsWater, this.breakDoors, this.enterDoors);
    }
}
