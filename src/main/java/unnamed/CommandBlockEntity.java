package unnamed;

/**
 * A command block entity that keeps its command logic and stores it together
 * with the entity data.
 */
public class CommandBlockEntity
        extends TileEntity {

    /**
     * Created once per entity and holds a reference back to it.
     */
    private final unnamed.CommandBlockLogic buffer;

    public CommandBlockEntity() {
        super();
        buffer = new unnamed.CommandBlockEntityLogic(this);
    }

    @Override
    public void readFrom(unnamed.NbtCompound data) {
        super.readFrom(data);
        // Base data is read first, then the logic reads from the same compound. writeTo keeps the
        // same order.
        buffer.readFromNBT(data);
    }

    @Override
    public void writeTo(unnamed.NbtCompound data) {
        super.writeTo(data);
        buffer.writeToNBT(data);
    }

    @Override
    public unnamed.Packet copy() {
        unnamed.NbtCompound data = new unnamed.NbtCompound();
        writeTo(data);
        return new unnamed.UpdateTileEntityPacket(pos, 2, data);
    }

    /**
     * Returns the local command block logic.
     */
    public unnamed.CommandBlockLogic getBuffer() {
        return buffer;
    }

    /**
     * Returns the stats of the command block logic.
     */
    public unnamed.CommandStats getCharBuffer() {
        return buffer.getStats();
    }
}
