package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public abstract class RenderListBase
{
    private double originX;
    private double originY;
    private double originZ;
    protected List items = Lists.newArrayListWithCapacity(17424);
    protected boolean dirty;

    /**
     * Clears all queued chunks and marks the list dirty, so call it before adding chunks.
     */
    public void setOrigin(double x, double y, double z)
    {
        this.dirty = true;
        this.items.clear();
        this.originX = x;
        this.originY = y;
        this.originZ = z;
    }

    public void updateOffset(RenderChunk renderChunkIn)
    {
        BlockPos blockpos = renderChunkIn.getPosition();
        // Subtracting in double before narrowing to float keeps precision at large world
        // coordinates. The translation adds to the current matrix.
        GlStateManager.translate((float)(blockpos.getX() - this.originX), (float)(blockpos.getY() - this.originY), (float)(blockpos.getZ() - this.originZ));
    }

    public void addLayer(RenderChunk listedRenderChunkIn, RenderLayer layer)
    {
        this.items.add(listedRenderChunkIn);
    }

    public abstract void renderLayer(RenderLayer layer);
}
