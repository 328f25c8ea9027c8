/*
 * Turns entity positions into cached path cells and lists a cell's neighbours one step away along
 * each Direction, keeping only steps where a box of blocks the size of the entity is all air. The
 * base class's init sets the world, clears the cache and sizes that box, so init must run before
 * any other call. Cells come from the shared cache, so the same coordinates always return the same
 * PathPoint, along with its visited flag.
 */
package unnamed;

public class CaveGenerator extends CellularGenerator {
    @Override
    public void init(World world, Entity entity) {
        super.init(world, entity);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public PathPoint createCellAt(Entity entity) {
        // Adding 0.5 to y before flooring lets a box whose bottom sits just under a block top
        // round up: minY 63.6 gives 64, while 63.4 gives 63.
        return this.getOrCreateCell(MathHelper.floor(entity.getBoundingBox().minX), MathHelper.floor(entity.getBoundingBox().minY + 0.5D), MathHelper.floor(entity.getBoundingBox().minZ));
    }

    @Override
    public PathPoint createCellNear(Entity entity, double x, double y, double z) {
        // The point is taken as the entity's centre, and subtracting half the width gives the box
        // corner: width 0.6 and x 10.5 give floor(10.2), which is 10.
        return this.getOrCreateCell(MathHelper.floor(x - (double) (entity.width / 2.0F)), MathHelper.floor(y + 0.5D), MathHelper.floor(z - (double) (entity.width / 2.0F)));
    }

    @Override
    public int collectNeighbors(PathPoint[] cells, Entity entity, PathPoint from, PathPoint to, float maxDistance) {
        int count = 0;
        // Each Direction constant can add one cell, so cells needs at least one slot per constant.
        for (Direction direction : Direction.values()) {
            PathPoint cell = this.getCellIfEmpty(entity, from.x + direction.getStepX(), from.y + direction.getStepY(), from.z + direction.getStepZ());

            // A null cell means the box at that step holds a non-air block; visited cells and
            // those at or beyond maxDistance from to are also dropped.
            if (cell != null && !cell.visited && cell.distanceTo(to) < maxDistance) {
                cells[count++] = cell;
            }
        }

        return count;
    }

    private PathPoint getCellIfEmpty(Entity entity, int x, int y, int z) {
        return this.isRegionEmpty(entity, x, y, z) == -1 ? this.getOrCreateCell(x, y, z) : null;
    }

    // Returns -1 when every block in the entity-sized region is air, 0 otherwise.
    private int isRegionEmpty(Entity entity, int x, int y, int z) {
        // The box starts at the given corner and spans the sizes set in init, which are the entity
        // size plus one, floored: width 0.6 gives 1 and height 1.8 gives 2.
        for (int i = x; i < x + this.sizeX; ++i) {
            for (int j = y; j < y + this.sizeY; ++j) {
                for (int k = z; k < z + this.sizeZ; ++k) {
                    BlockPos pos = new BlockPos(i, j, k);
                    if (this.world.getBlockState(pos).getBlock().getMaterial() != BlockProperties.AIR) {
                        return 0;
                    }
                }
            }
        }

        return -1;
    }
}
