package unnamed;

public class ItemSlot
implements Tag
{
    private int slot;
    private int count;
    private ItemRef data;
    
    public ItemSlot() {
        super();
    }
    
    public ItemSlot(final int slot, final int count, final ItemRef itemRef) {
        super();
        this.slot = slot;
        this.count = count;
        // Stores a copy, so later changes to the caller's ItemRef do not reach this slot; null
        // stays null.
        this.data = ((itemRef == null) ? null : itemRef.copy());
    }
    
    @Override
    public void read(final TagIO input) {
        // The field order (slot, count, item) must match write, or the stream falls out of step.
        this.slot = input.readSlot();
        this.count = input.readShort();
        this.data = input.readItemRef();
    }
    
    @Override
    public void write(final TagIO output) {
        output.writeSlot(this.slot);
        // The count is written as a short, even though it is held as an int.
        output.writeShort(this.count);
        output.writeItemRef(this.data);
    }
    
    public void accept(final ContainerTagVisitor visitor) {
        visitor.visit(this);
    }
    
    public ItemRef getData() {
        return this.data;
    }
    
    public int getSlot() {
        return this.slot;
    }
    
    public int getCount() {
        return this.count;
    }
    
    @Override
    public void accept(final Visitor visitor) {
        this.accept((ContainerTagVisitor)visitor);
    }
}
