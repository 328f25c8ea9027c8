/*
 * Network packet carrying one entity's held item and four armor stacks. The sending side builds it
 * from an owner entity and calls write, which takes the id from that entity. The receiving side
 * starts from the empty constructor, and read fills the id, held item and armor array in the same
 * order that write emits them. handle dispatches the packet to a visitor.
 */
package unnamed;

public class EntityEquipmentPacket implements Packet {

    private Entity owner;
    private int entityId;
    private ItemStack heldItem;
    private ItemStack[] armor;

    public EntityEquipmentPacket() {
    }

    public EntityEquipmentPacket(Entity owner, ItemStack heldItem, ItemStack[] armor) {
        this.owner = owner;
        this.heldItem = heldItem;
        // Copies only the first four slots into a new array, so the argument needs at least four
        // entries.
        this.armor = new ItemStack[]{armor[0], armor[1], armor[2], armor[3]};
    }

    @Override
    public void read(PacketBuffer buffer) {
        this.entityId = buffer.readVarInt();
        this.heldItem = buffer.readHeldItem();
        this.armor = new ItemStack[4];
        for (int i = 0; i < 4; i++) {
            this.armor[i] = buffer.readItemStack();
        }
    }

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeVarInt(this.owner.getEntityId());
        buffer.writeHeldItem(this.heldItem);
        for (int i = 0; i < 4; i++) {
            buffer.writeItemStack(this.armor[i]);
        }
    }

    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    /** The id of the entity the equipment is of. */
    public int getEntityId() {
        return this.entityId;
    }

    public ItemStack getHeldItem() {
        return this.heldItem;
    }

    public ItemStack[] getArmor() {
        return this.armor;
    }

    // Generic entry point; forwards to the client-side handler overload
    @Override
    public void handle(PacketHandler handler) {
        handle((PacketVisitor) handler);
    }
}
