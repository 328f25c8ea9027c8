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
    protected Node getOrCreateCell(int x, int y, int z) {
        int key = Node.packKey(x, y, z);
        Node cell = (Node) this.cellCache.get(key);

        if (cell == null) {
            cell = new Node(x, y, z);
            this.cellCache.put(key, cell);
        }

        return cell;
    }

    public abstract Node createCellAt(Entity entity);

    public abstract Node createCellNear(Entity entity, double x, double y, double z);

    public abstract int collectNeighbors(Node[] cells, Entity entity, Node from, Node to, float maxDistance);
}
