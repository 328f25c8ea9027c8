package unnamed;

/**
* Pairs a block position with the block state read from a
* {@link BlockGetter} at that position.
*/

public class BlockStateEntry implements Packet<PacketVisitor> {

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
    public BlockStateEntry(BlockAccess world, BlockPos pos) {
        // The state is captured once here, so later changes in the world are not reflected.
        parent = pos;
        stateTag = world.getBlockState(parent);
    }

    @Override
    public void readFrom(PacketBuffer stream) {
        // The order is position, then state id, matching writeTo.
        parent = stream.readPos();
        // The id comes from the same registry that writeTo uses for getId, so both ends must share
        // that registry's numbering.
        stateTag = (BlockState) Block.placeholderKey.getBlockById(stream.readVarInt());
    }

    @Override
    public void writeTo(PacketBuffer stream) {
        stream.writePos(parent);
        stream.writeVarInt(Block.placeholderKey.getId(stateTag));
    }

    @Override
    public void accept(PacketVisitor visitor) {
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
