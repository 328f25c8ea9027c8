/*
 * Carries one slot index and item stack to a ServerPacketHandler. It is filled by the full
 * constructor or readPacketData, serialized by writePacketData and passed to handleSetSlot.
 */
package unnamed;

public class SetSlotPacket implements Packet<ServerPacketHandler>
{
    private int slot;
    private ItemStack stack;

    public SetSlotPacket()
    {
    }

    public SetSlotPacket(int slot, ItemStack stack)
    {
        this.slot = slot;
        this.stack = stack == null ? null : stack.copy();
    }

    @Override
    public void processPacket(ServerPacketHandler handler)
    {
        handler.handleSetSlot(this);
    }

    @Override
    public void readPacketData(PacketBuffer buffer)
    {
        // Must read in the order writePacketData writes: slot as a short, then the stack.
        this.slot = buffer.readShort();
        this.stack = buffer.readItemStack();
    }

    @Override
    public void writePacketData(PacketBuffer buffer)
    {
        buffer.writeShort(this.slot);
        buffer.writeItemStack(this.stack);
    }

    public int getSlot()
    {
        return this.slot;
    }

    public ItemStack getStack()
    {
        return this.stack;
    }
}
