package unnamed;

import java.util.List;

public class ItemList
implements Tag
{
    private int elementType;
    private ItemRef[] elements;
    
    public ItemList() {
        super();
    }
    
    public ItemList(final int elementType, final List list) {
        super();
        this.elementType = elementType;
        this.elements = new ItemRef[list.size()];
        for (int i = 0; i < this.elements.length; ++i) {
            final ItemRef itemRef = (ItemRef)list.get(i);
            // Each element is copied; null entries stay null.
            this.elements[i] = ((itemRef == null) ? null : itemRef.copy());
        }
    }
    
    @Override
    public void read(final TagIO input) {
        // Wire layout is an unsigned byte element type, a short count, then that many item refs;
        // write uses the same order.
        this.elementType = input.readUnsignedByte();
        this.elements = new ItemRef[input.readShort()];
        for (int i = 0; i < this.elements.length; ++i) {
            this.elements[i] = input.readItemRef();
        }
    }
    
    @Override
    public void write(final TagIO output) {
        output.writeByte(this.elementType);
        output.writeShort(this.elements.length);
        final ItemRef[] elements = this.elements;
        for (int length = elements.length, i = 0; i < length; ++i) {
            output.writeItemRef(elements[i]);
        }
    }
    
    public void accept(final ContainerTagVisitor visitor) {
        visitor.visit(this);
    }
    
    public int getElementType() {
        return this.elementType;
    }
    
    public ItemRef[] getElements() {
        // Returns the internal array, not a copy, so changes to it reach this tag.
        return this.elements;
    }
    
    @Override
    public void accept(final Visitor visitor) {
        this.accept((ContainerTagVisitor)visitor);
    }
}
