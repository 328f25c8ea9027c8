/*
 * Carries an entity id, through its EntityMovePacket base, followed by five bytes and a visibility
 * flag. readFrom and writeTo handle the base's fields first and then these six, both in the same
 * order, so that each side's bytes line up with the other's.
 */
package unnamed;

public class ExtendedEntity extends EntityMovePacket
{
    /**
     * The no-argument form is for a packet that readFrom will fill.
     */
    public ExtendedEntity()
    {
        this.ready = true;
    }

    public ExtendedEntity( int entityId, byte facing, byte layer, byte light, byte skyLight, byte blockLight, boolean visible )
    {
        super( entityId );
        this.facing = facing;
        this.layer = layer;
        this.light = light;
        this.skyLight = skyLight;
        this.blockLight = blockLight;
        this.visible = visible;
        this.ready = true;
    }

    @Override
    public void readFrom( PacketBuffer buf )
    {
        super.readFrom( buf );
        facing = buf.readByte();
        layer = buf.readByte();
        light = buf.readByte();
        skyLight = buf.readByte();
        blockLight = buf.readByte();
        visible = buf.readBoolean();
    }

    @Override
    public void writeTo( PacketBuffer buf )
    {
        // The base's fields come first on the wire, so this call must stay ahead of the six writes
        // below.
        super.writeTo( buf );
        buf.writeByte( facing );
        buf.writeByte( layer );
        buf.writeByte( light );
        buf.writeByte( skyLight );
        buf.writeByte( blockLight );
        buf.writeBoolean( visible );
    }
    
}
