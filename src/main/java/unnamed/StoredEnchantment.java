/*
 * Packet that names an entity by its id, along with a one-byte level. write sends the id as a
 * varint and then the byte, and read takes them back in the same order. resolve looks the id up in
 * a world that the caller supplies.
 */
package unnamed;

public class StoredEnchantment implements Packet
{

    private int id;
    private byte level;

    public StoredEnchantment()
    {
    }

    public StoredEnchantment(Entity entity, byte level)
    {
        this.id = entity.getEntityId();
        this.level = level;
    }

    @Override
    public void read(PacketBuffer buf)
    {
        id = buf.readVarInt();
        level = buf.readByte();
    }

    @Override
    public void write(PacketBuffer buf)
    {
        buf.writeVarInt( id );
        buf.writeByte( level );
    }

    public void handle(PacketVisitor handler)
    {
        handler.handleStoredEnchantment( this );
    }

    public Entity resolve(World world)
    {
        return world.getEntityById( id );
    }

    public byte getLevel()
    {
        return level;
    }
    
    @Override
    public void handle(PacketHandler handler) {
    	// The cast throws ClassCastException for any handler that is not also a PacketVisitor.
    	handle((PacketVisitor) handler);
    	
    }
}
