/*
 * Packet holding an index, a BlockPos, a count and an enabled flag. They are written and read as
 * int, block vector, int and boolean, in that order. The no-argument constructor leaves the fields
 * at their defaults for read to fill, and the four-argument one sets them for write. accept hands
 * the packet to a PacketVisitor, casting a PacketHandler to that type first.
 */
package unnamed;

public class Entry implements Packet
{
    private int index;
    private BlockPos payload;
    private int count;
    private boolean enabled;
    
    public Entry()
    {
        
    }
    
    public Entry(int index, BlockPos payload, int count, boolean enabled)
    {
        super();
        this.index = index;
        this.payload = payload;
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public void read(PacketBuffer data)
    {
        // Must read in the same order write uses, or every later field shifts.
        index = data.readInt();
        payload = data.readBlockVector();
        count = data.readInt();
        enabled = data.readBoolean();
    }

    @Override
    public void write(PacketBuffer data)
    {
        data.writeInt(index);
        data.writeBlockVector(payload);
        data.writeInt(count);
        data.writeBoolean(enabled);
    }
    
    public void accept(PacketVisitor visitor)
    {
        visitor.visit(this);
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public int getIndex()
    {
        return index;
    }

    public BlockPos getPayload()
    {
        return payload;
    }

    public int getCount()
    {
        return count;
    }

    @Override
    public void accept(PacketHandler handler) 
    {
        // Throws ClassCastException when the handler is not also a PacketVisitor.
        accept((PacketVisitor) handler);
    }
}
