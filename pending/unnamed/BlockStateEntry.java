package unnamed;

/**
* Pairs a block position with the block state read from a
* {@link BlockGetter} at that position.
*/

public class BlockStateEntry implements Codec<Visitor> {

    /**
     * The block position.
    */
    private BlockPos parent;

    /**
     * The block state at the position.
    */
    private BlockState stateTag;

    public BlockStateEntry() {
        super();
    }

    /**
     * Constructs a new {@code BlockStateEntry} with the current block
     * state values at the given position.
     *
     * @param world the source world
     * @param pos the block position
     */
    public BlockStateEntry(BlockGetter world, BlockPos pos) {
        parent = pos;
        stateTag = world.getBlockState(parent);
    }

    @Override
    public void readFrom(DataStream stream) {
        parent = stream.readPos();
        stateTag = (BlockState) Block.placeholderKey.getBlockById(stream.readVarInt());
    }

    @Override
    public void writeTo(DataStream stream) {
        stream.writePos(parent);
        stream.writeVarInt(Block.placeholderKey.getId(stateTag));
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }

    /**
     * Gets the block state.
     * @return the state
     */
    public BlockState getStateTag() {
        return stateTag;
    }

    /**
     * Gets the block position.
     * @return the position
     */
    public BlockPos getParent() {
        return parent;
    }
}
