package unnamed;

public class EntityNbtPacket implements Packet {

    private int windowId;
    private ItemStack item;

    public EntityNbtPacket() {
    }

    public EntityNbtPacket(int windowId, ItemStack item) {
        this.windowId = windowId;
        this.item = item;
    }

    @Override
    public void read(PacketBuffer buf) {
        windowId = buf.readVarInt();
        item = buf.readItemStack();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(windowId);
        buf.writeItemStack(item);
    }

    public void handle(PacketVisitor visitor) {
        visitor.handleSetSlot(this);
    }

    public ItemStack getItem() {
        return item;
    }

    public Entity getEntity(World world) {
        return world.getEntityById(windowId);
    }

    @Override
    public void handle(PacketHandler handler) {
        handle((PacketVisitor) handler);
    }
}
