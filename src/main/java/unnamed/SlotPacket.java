/*
 * Packet describing a click in a container window: window id, slot, button, action number, mode
 * and the item involved, handed to a ServerPacketHandler. read and write keep the same field
 * order, which differs from the constructor's argument order.
 */
package unnamed;

public class SlotPacket implements Packet {
    private int windowId;
    private int slot;
    private int button;
    private short actionNumber;
    private ItemStack item;
    private int mode;

    public SlotPacket() {
    }

    public SlotPacket(int windowId, int slot, int button, int mode, ItemStack itemStack, short actionNumber) {
        this.windowId = windowId;
        this.slot = slot;
        this.button = button;
        // A null stack stays null; otherwise the packet keeps the result of copy() instead of the
        // caller's reference.
        this.item = itemStack != null ? itemStack.copy() : null;
        this.actionNumber = actionNumber;
        this.mode = mode;
    }

    public void handle(ServerPacketHandler packetListener) {
        packetListener.handle(this);
    }

    @Override
    public void read(PacketBuffer serializer) {
        // Window id, button and mode travel as single bytes and slot as a short, so these int
        // fields only round-trip within those ranges.
        windowId = serializer.readByte();
        slot = serializer.readShort();
        button = serializer.readByte();
        actionNumber = serializer.readShort();
        mode = serializer.readByte();
        item = serializer.readItemStack();
    }

    @Override
    public void write(PacketBuffer serializer) {
        serializer.writeByte(windowId);
        serializer.writeShort(slot);
        serializer.writeByte(button);
        serializer.writeShort(actionNumber);
        serializer.writeByte(mode);
        serializer.writeItemStack(item);
    }

    public int getWindowId() {
        return windowId;
    }

    public int getSlot() {
        return slot;
    }

    public int getButton() {
        return button;
    }

    public short getActionNumber() {
        return actionNumber;
    }

    public ItemStack getItem() {
        return item;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public void handle(PacketHandler handler) {
        handle((ServerPacketHandler)handler);
    }
}
