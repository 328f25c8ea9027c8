/*
 * Carries an element-type number and an array of item stacks as a packet. On the wire the order is
 * one unsigned byte for the type, a short for the count, then each stack through the buffer's item
 * codec. accept(PacketHandler) hands the packet on to a PacketVisitor.
 */
package unnamed;

import java.util.List;

public class ItemList
implements Packet
{
    private int elementType;
    private ItemStack[] elements;
    
    public ItemList() {
        super();
    }
    
    public ItemList(final int elementType, final List list) {
        super();
        this.elementType = elementType;
        this.elements = new ItemStack[list.size()];
        for (int i = 0; i < this.elements.length; ++i) {
            final ItemStack itemRef = (ItemStack)list.get(i);
            // Copies each non-null stack, so later changes to the caller's stacks do not reach the
            // packet; null entries stay as empty slots.
            this.elements[i] = ((itemRef == null) ? null : itemRef.copy());
        }
    }
    
    @Override
    public void read(final PacketBuffer input) {
        this.elementType = input.readUnsignedByte();
        // The count is a signed short, so a negative value makes the array allocation throw
        // NegativeArraySizeException.
        this.elements = new ItemStack[input.readShort()];
        for (int i = 0; i < this.elements.length; ++i) {
            this.elements[i] = input.readItemRef();
        }
    }
    
    @Override
    public void write(final PacketBuffer output) {
        output.writeByte(this.elementType);
        output.writeShort(this.elements.length);
        final ItemStack[] elements = this.elements;
        for (int length = elements.length, i = 0; i < length; ++i) {
            output.writeItemRef(elements[i]);
        }
    }
    
    public void accept(final PacketVisitor visitor) {
        visitor.visit(this);
    }
    
    public int getElementType() {
        return this.elementType;
    }
    
    /**
     * Returns the internal array itself, so any changes a caller makes to it alter this packet.
     */
    public ItemStack[] getElements() {
        return this.elements;
    }
    
    @Override
    public void accept(final PacketHandler visitor) {
        // Throws ClassCastException if the handler is not a PacketVisitor.
        this.accept((PacketVisitor)visitor);
    }
}
