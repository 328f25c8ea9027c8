/*
 * Keeps a fixed grid of RenderChunks in one flat array, indexed (z * sizeY + y) * sizeX + x. The
 * constructor must call setChunkSize before initialize, which reads the sizes to allocate and fill
 * the array through the factory. updateAround moves each chunk to the world position its cell
 * covers near the viewer. markDirtyInBox and getChunkAt map block coordinates onto cells by taking
 * the chunk index modulo the grid size.
 */
package unnamed;

public class ChunkRenderGrid
{
    protected final World world;
    protected final LevelRenderer renderer;
    protected int chunkSizeY;
    protected int chunkSizeX;
    protected int chunkSizeZ;
    public RenderChunk[] chunks;

    public ChunkRenderGrid(LevelRenderer renderer, int viewDistance, World world, ChunkRenderFactory factory)
    {
        this.world = world;
        this.renderer = renderer;
        this.setChunkSize(viewDistance);
        this.initialize(factory);
    }

    protected void initialize(ChunkRenderFactory factory)
    {
        // Array order is x fastest, then y, then z, while the loops run x outermost.
        this.chunks = new RenderChunk[this.chunkSizeX * this.chunkSizeY * this.chunkSizeZ];
        int i = 0;

        for (int j = 0; j < this.chunkSizeX; ++j)
        {
            for (int k = 0; k < this.chunkSizeY; ++k)
            {
                for (int l = 0; l < this.chunkSizeZ; ++l)
                {
                    int i1 = (l * this.chunkSizeY + k) * this.chunkSizeX + j;
                    BlockPos blockpos = new BlockPos(j * 16, k * 16, l * 16);
                    // The last argument is a creation counter in loop order, not the array index
                    // i1.
                    this.chunks[i1] = factory.create(this.renderer, this.world, blockpos, i++);
                }
            }
        }
    }

    public void updateAll()
    {
        for (RenderChunk renderchunk : this.chunks)
        {
            renderchunk.releaseResources();
        }
    }

    protected void setChunkSize(int chunkDistance)
    {
        // For a view distance of 2 this gives 5 columns on x and z and 16 vertical sections.
        int i = chunkDistance * 2 + 1;
        this.chunkSizeX = i;
        this.chunkSizeY = 16;
        this.chunkSizeZ = i;
    }

    public void updateAround(double renderX, double renderY)
    {
        // Subtracting 8 puts the window's centre at the middle of a 16-block chunk; the second
        // argument is used as the z coordinate.
        int i = MathHelper.floor(renderX) - 8;
        int j = MathHelper.floor(renderY) - 8;
        int k = this.chunkSizeX * 16;

        for (int l = 0; l < this.chunkSizeX; ++l)
        {
            int i1 = this.wrapCoordinate(i, k, l);

            for (int j1 = 0; j1 < this.chunkSizeZ; ++j1)
            {
                int k1 = this.wrapCoordinate(j, k, j1);

                for (int l1 = 0; l1 < this.chunkSizeY; ++l1)
                {
                    int i2 = l1 * 16;
                    RenderChunk renderchunk = this.chunks[(j1 * this.chunkSizeY + l1) * this.chunkSizeX + l];
                    BlockPos blockpos = new BlockPos(i1, i2, k1);

                    if (!blockpos.equals(renderchunk.getPosition()))
                    {
                        renderchunk.setPosition(blockpos);
                    }
                }
            }
        }
    }

    /**
     * Returns the world coordinate for cell offset inside a window of gridSize blocks centred on
     * coordinate. Example: gridSize 80, coordinate 92, offset 0 gives j = -52, then -131, -131 /
     * 80 = -1, result 80, within 52 to 131 and in cell 0.
     */
    private int wrapCoordinate(int coordinate, int gridSize, int offset)
    {
        int i = offset * 16;
        int j = i - coordinate + gridSize / 2;

        if (j < 0)
        {
            // Division truncates toward zero, so this shift makes j / gridSize round down for
            // negative j.
            j -= gridSize - 1;
        }

        return i - j / gridSize * gridSize;
    }

    public void markDirtyInBox(int x1, int y1, int z1, int x2, int y2, int z2)
    {
        int i = MathHelper.floorDiv(x1, 16);
        int j = MathHelper.floorDiv(y1, 16);
        int k = MathHelper.floorDiv(z1, 16);
        int l = MathHelper.floorDiv(x2, 16);
        int i1 = MathHelper.floorDiv(y2, 16);
        int j1 = MathHelper.floorDiv(z2, 16);

        for (int k1 = i; k1 <= l; ++k1)
        {
            // Java's % keeps the sign, so chunk -1 gives -1 and is moved to the last column.
            int l1 = k1 % this.chunkSizeX;

            if (l1 < 0)
            {
                l1 += this.chunkSizeX;
            }

            for (int i2 = j; i2 <= i1; ++i2)
            {
                // The y index wraps the same way, so sections above or below the grid mark a
                // wrapped row.
                int j2 = i2 % this.chunkSizeY;

                if (j2 < 0)
                {
                    j2 += this.chunkSizeY;
                }

                for (int k2 = k; k2 <= j1; ++k2)
                {
                    int l2 = k2 % this.chunkSizeZ;

                    if (l2 < 0)
                    {
                        l2 += this.chunkSizeZ;
                    }

                    int i3 = (l2 * this.chunkSizeY + j2) * this.chunkSizeX + l1;
                    this.chunks[i3].setNeedsUpdate(true);
                }
            }
        }
    }

    protected RenderChunk getChunkAt(BlockPos pos)
    {
        int i = MathHelper.floorDiv(pos.getX(), 16);
        int j = MathHelper.floorDiv(pos.getY(), 16);
        int k = MathHelper.floorDiv(pos.getZ(), 16);

        // Only y is checked against the grid; positions outside it yield null, while x and z
        // always wrap.
        if (j >= 0 && j < this.chunkSizeY)
        {
            i = i % this.chunkSizeX;

            if (i < 0)
            {
                i += this.chunkSizeX;
            }

            k = k % this.chunkSizeZ;

            if (k < 0)
            {
                k += this.chunkSizeZ;
            }

            int l = (k * this.chunkSizeY + j) * this.chunkSizeX + i;
            return this.chunks[l];
        }
        else
        {
            return null;
        }
    }
}
