package unnamed;

/**
 * Makes the render chunks of the world renderer's grid. Callers pass the arguments in two orders
 * and two names; an implementation overrides {@link #create(World, LevelRenderer, BlockPos, int)}
 * or {@link #createTask}, each of which calls the other.
 */
public interface ChunkRenderFactory {
    default RenderChunk create(World world, LevelRenderer renderer, BlockPos position, int index) {
        return this.createTask(world, renderer, position, index);
    }

    default RenderChunk createTask(World world, LevelRenderer renderer, BlockPos position, int index) {
        return this.create(world, renderer, position, index);
    }

    default RenderChunk create(LevelRenderer renderer, World world, BlockPos position, int index) {
        return this.create(world, renderer, position, index);
    }
}
