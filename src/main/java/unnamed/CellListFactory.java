/*
 * Factory that builds CellList chunk renderers, passing all four arguments straight through.
 */
package unnamed;

public class CellListFactory implements ChunkRenderFactory {

	@Override
	public RenderChunk createTask(World world, LevelRenderer outer, BlockPos pos, int priority) {
		return new CellList(world, outer, pos, priority);
	}

}
