package unnamed;

public class DefaultTaskFactory implements TaskFactory {

	@Override
	public RenderChunk createTask(World world, RenderLayer outer, BlockPos pos, int priority) {
		return new DefaultRenderChunk(world, outer, pos, priority);
	}

}
