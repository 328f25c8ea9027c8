package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * One 16x16x16 section of the world as the renderer draws it: its position, the result of its last
 * compile, the task compiling it now, and (with vertex-buffer objects on) one buffer per render
 * layer. Its lock guards the task while the chunk batcher creates and queues it.
 */
public class RenderChunk {
    private final World world;
    private final ReentrantLock lock = new ReentrantLock();
    private final BufferState[] layerBuffers = new BufferState[RenderLayer.values().length];
    private BlockPos position;
    private boolean needsUpdate = true;
    private CompiledChunk compiled = new CompiledChunk();
    private Task task;
    /** The blocks around the section, read on the client's thread for the compile under way. */
    private CachedBlockView region;
    /** The last frame the world renderer reached this chunk in its visibility walk. */
    private int frameIndex = -1;

    /**
     * The renderer and the index (the chunk's slot in the render grid) are the world renderer's
     * own bookkeeping; the chunk itself only needs the world and its position.
     */
    public RenderChunk(World world, LevelRenderer renderer, BlockPos position, int index) {
        this.world = world;
        this.position = position;
        if (Config.useVertexBuffers()) {
            for (int i = 0; i < this.layerBuffers.length; ++i) {
                this.layerBuffers[i] = new BufferState();
            }
        }
    }

    public ReentrantLock getLock() {
        return this.lock;
    }

    public BlockPos getPosition() {
        return this.position;
    }

    /** Moves the chunk to another section; what it held is stale, so it is compiled again. */
    public void setPosition(BlockPos position) {
        this.stopCompileTask();
        this.position = position;
        this.needsUpdate = true;
    }

    public void setNeedsUpdate(boolean needsUpdate) {
        this.needsUpdate = needsUpdate;
    }

    public CompiledChunk getPass() {
        return this.compiled;
    }

    public void setCompiledChunk(CompiledChunk compiled) {
        this.compiled = compiled;
    }

    public BufferState getLayerBuffer(int layer) {
        return this.layerBuffers[layer];
    }

    public boolean isNeedsUpdate() {
        return this.needsUpdate;
    }

    /** Marks the chunk reached in that frame; false when it already was. */
    public boolean setFrameIndex(int frameIndex) {
        if (this.frameIndex == frameIndex) {
            return false;
        }
        this.frameIndex = frameIndex;
        return true;
    }

    /** The section's box in world coordinates. */
    public AxisAlignedBB getBoundingBox() {
        return new AxisAlignedBB(this.position.getX(), this.position.getY(), this.position.getZ(),
                this.position.getX() + 16, this.position.getY() + 16, this.position.getZ() + 16);
    }

    /**
     * A new compile replaces the one under way; the caller holds the chunk's lock. The blocks the
     * compile reads (the section and one block around it) are taken from the world here, on the
     * caller's thread.
     */
    public Task newRebuildTask() {
        this.stopCompileTask();
        this.region = new CachedBlockView(this.world, this.position.add(-1, -1, -1), this.position.add(16, 16, 16), 1);
        this.task = new Task(this, TaskKind.REBUILD_CHUNK);
        this.needsUpdate = false;
        return this.task;
    }

    /**
     * Null when the chunk has no translucent geometry to sort. Sorting builds the chunk again, so
     * the task is a rebuild.
     */
    public Task newTransparencyTask() {
        if (this.compiled.isLayerEmpty(RenderLayer.TRANSLUCENT)) {
            return null;
        }
        return this.newRebuildTask();
    }

    private void stopCompileTask() {
        if (this.task != null && this.task.getState() != TaskState.DONE) {
            this.task.complete();
        }
        this.task = null;
    }

    /**
     * Builds every block of the section into the builders of its render layer, with coordinates
     * relative to the section's corner, and tells which layers got geometry. A section whose
     * blocks are all air builds nothing.
     */
    public CompiledChunk rebuild(RenderBuffer buffers) {
        CompiledChunk result = new CompiledChunk();
        CachedBlockView region = this.region;
        if (region == null || region.isEmpty()) {
            return result;
        }
        boolean[] started = new boolean[RenderLayer.values().length];
        BlockRenderer blockRenderer = GameClient.getInstance().getBlockRendererDispatcher();
        // The section the region was taken for (newRebuildTask: one block around it, expanded by
        // one more): the chunk may have moved since (setPosition), and the region holds no blocks
        // of its new place.
        BlockPos from = region.getOrigin().add(2, 2, 2);

        for (BlockPos pos : BlockPos.getAllInBox(from, from.add(15, 15, 15))) {
            BlockState state = region.getBlockState(pos);
            Block block = state.getBlock();
            if (block.getMaterial() == Material.AIR) {
                continue;
            }
            RenderLayer layer = block.getRenderLayer();
            VertexBuilder builder = buffers.getBuilder(layer);
            if (!started[layer.ordinal()]) {
                started[layer.ordinal()] = true;
                builder.begin(VertexFormats.POSITION_BUILDER);
                builder.setOffset(-from.getX(), -from.getY(), -from.getZ());
            }
            if (blockRenderer.renderBlock(state, pos, region, builder)) {
                result.setLayerUsed(layer);
            }
        }

        for (RenderLayer layer : RenderLayer.values()) {
            if (started[layer.ordinal()]) {
                buffers.getBuilder(layer).finish();
            }
        }
        return result;
    }

    /** Frees the chunk's vertex-buffer objects; a chunk drawn from display lists holds none. */
    public void clearBuffers() {
        for (int i = 0; i < this.layerBuffers.length; ++i) {
            if (this.layerBuffers[i] != null) {
                this.layerBuffers[i].deleteGlBuffers();
                this.layerBuffers[i] = null;
            }
        }
    }

    public void deleteResources() {
        this.stopCompileTask();
        this.clearBuffers();
    }

    public void releaseResources() {
        this.deleteResources();
    }
}
