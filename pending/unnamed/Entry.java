package unnamed;

public class Entry implements Component
{
    private int index;
    private BlockVector payload;
    private int count;
    private boolean enabled;
    
    public Entry()
    {
        
    }
    
    public Entry(int index, BlockVector payload, int count, boolean enabled)
    {
        super();
        this.index = index;
        this.payload = payload;
        this.count = count;
        this.enabled = enabled;
    }

    /**
     * Field order here must match write exactly (int, block vector, int, boolean), or every later
     * field in the stream is read misaligned.
     */
    @Override
    public void read(DataBuffer data)
    {
        index = data.readInt();
        payload = data.readBlockVector();
        count = data.readInt();
        enabled = data.readBoolean();
    }

    @Override
    public void write(DataBuffer data)
    {
        data.writeInt(index);
        data.writeBlockVector(payload);
        data.writeInt(count);
        data.writeBoolean(enabled);
    }
    
    public void accept(Visitor visitor)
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

    public BlockVector getPayload()
    {
        return payload;
    }

    public int getCount()
    {
        return count;
    }

    /**
     * The handler is cast to Visitor, so passing a Handler that is not a Visitor throws
     * ClassCastException.
     */
    @Override
    public void accept(Handler handler) 
    {
        accept((Visitor) handler);
    }
}
