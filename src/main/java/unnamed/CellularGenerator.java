package unnamed;

/**
 * Base for grid-cell generators. Cells are cached by key, so the same coordinates give back the
 * same Node until init clears the cache.
 */
public abstract class CellularGenerator {
    protected World world;
    protected LongHashMap cellCache = new LongHashMap();
    protected int sizeX;
    protected int sizeY;
    protected int sizeZ;

    public void init(World world, Entity entity) {
        this.world = world;
        this.cellCache.clear();
        // Footprint in whole blocks: width 0.6 gives floor(1.6) = 1, while width 1.0 gives 2.
        this.sizeX = MathHelper.floor(entity.width + 1.0F);
        this.sizeY = MathHelper.floor(entity.height + 1.0F);
        this.sizeZ = MathHelper.floor(entity.width + 1.0F);
    }

    public void reset() {
    }

    /**
     * Repeated calls for one position share an instance, so flags set on a Node persist across
     * lookups until the next init.
     */
    protected PathPoint getOrCreateCell(int x, int y, int z) {
        int key = PathPoint.makeHash(x, y, z);
        PathPoint cell = (PathPoint) this.cellCache.get(key);

        if (cell == null) {
            cell = new PathPoint(x, y, z);
            this.cellCache.put(key, cell);
        }

        return cell;
    }

    /** The cell the entity stands in. A processor implements this or findCell(Entity): each defaults to the other. */
    public PathPoint createCellAt(Entity entity) {
        return this.findCell(entity);
    }

    public abstract PathPoint createCellNear(Entity entity, double x, double y, double z);

    /**
     * Fills cells with the open neighbours of from that are nearer than maxDistance to to, and
     * returns how many. A processor implements this or getNeighbors: each defaults to the other.
     */
    public int collectNeighbors(PathPoint[] cells, Entity entity, PathPoint from, PathPoint to, float maxDistance) {
        return this.getNeighbors(cells, entity, from, to, maxDistance);
    }

    // Other spellings the walking processor uses.

    public PathPoint findCell(Entity entity) {
        return this.createCellAt(entity);
    }

    public int getNeighbors(PathPoint[] cells, Entity entity, PathPoint from, PathPoint to, float maxDistance) {
        return this.collectNeighbors(cells, entity, from, to, maxDistance);
    }

    public void updateState(BlockAccess access, Entity entity) {
        this.init((World) access, entity);
    }

    protected PathPoint findCell(int x, int y, int z) {
        return this.getOrCreateCell(x, y, z);
    }
}
