/*
 * Carries a slot number, a count and one item stack as a packet. They are written and read in that
 * order: the slot through the buffer's slot codec, the count as a short, then the stack. Dispatch
 * goes to a PacketVisitor.
 */
package unnamed;

public class ItemSlot
implements Packet
{
    private int slot;
    private int count;
    private ItemStack data;
    
    public ItemSlot() {
        super();
    }
    
    public ItemSlot(final int slot, final int count, final ItemStack itemRef) {
        super();
        this.slot = slot;
        this.count = count;
        // Stores a copy of the stack, so the caller's stack can change afterward without affecting
        // the packet; null stays null.
        this.data = ((itemRef == null) ? null : itemRef.copy());
    }
    
    @Override
    public void read(final PacketBuffer input) {
        this.slot = input.readSlot();
        // The short is sign-extended, so counts read back fall in -32768..32767.
        this.count = input.readShort();
        this.data = input.readItemRef();
    }
    
    @Override
    public void write(final PacketBuffer output) {
        output.writeSlot(this.slot);
        output.writeShort(this.count);
        output.writeItemRef(this.data);
    }
    
    public void accept(final PacketVisitor visitor) {
        visitor.visit(this);
    }
    
    public ItemStack getData() {
        return this.data;
    }
    
    public int getSlot() {
        return this.slot;
    }
    
    public int getCount() {
        return this.count;
    }
    
    @Override
    public void accept(final PacketHandler visitor) {
        // Throws ClassCastException if the handler is not a PacketVisitor.
        this.accept((PacketVisitor)visitor);
    }
}
