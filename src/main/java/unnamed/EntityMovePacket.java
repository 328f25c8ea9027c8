package unnamed;

/**
 * Only the entity id goes on the wire here; the other fields keep their defaults, with ready
 * false, unless a subclass sets them.
 */
public class EntityMovePacket implements Packet<PacketVisitor>
{
    protected int entityId;
    protected byte facing;
    protected byte layer;
    protected byte light;
    protected byte skyLight;
    protected byte blockLight;
    protected boolean visible; 
    protected boolean ready;

    public EntityMovePacket() { }

    public EntityMovePacket( int entityId )
    {
        this.entityId = entityId;
    }

    @Override
    public void readFrom( PacketBuffer buf )
    {
        // Subclasses read their extra fields after this, so the id must stay first.
        entityId = buf.readVarInt();
    }

    @Override
    public void writeTo( PacketBuffer buf )
    {
        buf.writeVarInt( entityId );
    }

    @Override
    public void accept( PacketVisitor packetProcessor )
    {
        packetProcessor.handle( this );
    }

    @Override
    public String toString()
    {
        return new StringBuilder().append( "Entity_" ).append( super.toString() ).toString();
    } 

    public Entity resolve( World packetProcessor )
    {
        return packetProcessor.getEntity( entityId );
    }

    public byte getFacing()
    {
        return facing;
    }

    public byte getLayer()
    {
        return layer;
    }

    public byte getLight()
    {
        return light;
    }

    public byte getSkyLight()
    {
        return skyLight;
    }

    public byte getBlockLight()
    {
        return blockLight;
    }

    public boolean isReady()
    {
        return ready;
    }

    public boolean isVisible()
    {
        return visible;
    }

    /**
     * Subclasses read and write their own fields after these (under read or readData), so here they
     * run without the ring's IOException: read goes through readData to readFrom.
     */
    @Override
    public void read(PacketBuffer buf) {
        readData(buf);
    }

    @Override
    public void readData(PacketBuffer buf) {
        readFrom(buf);
    }

    @Override
    public void write(PacketBuffer buf) {
        writeData(buf);
    }

    @Override
    public void writeData(PacketBuffer buf) {
        writeTo(buf);
    }
}
