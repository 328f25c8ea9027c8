package unnamed;

public class WorldBlockSource implements BlockSource {
    private final World world;
    private final BlockPos pos;

    public WorldBlockSource(World world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public double getX() {
        // The coordinates point at the block centre: block x = 3 gives 3.5, and likewise for y and
        // z.
        return pos.getX() + 0.5;
    }

    @Override
    public double getY() {
        return pos.getY() + 0.5;
    }

    @Override
    public double getZ() {
        return pos.getZ() + 0.5;
    }

    @Override
    public BlockPos getPos() {
        return pos;
    }

    @Override
    public Block getBlock() {
        // The block is read from the world on each call; nothing is cached.
        return world.getBlockState(pos).getBlock();
    }

    @Override
    public int getMetadata() {
        BlockState state = world.getBlockState(pos);
        return state.getBlock().getMetaFromState(state);
    }

    @Override
    public TileEntity getTileEntity() {
        return world.getTileEntity(pos);
    }
}
