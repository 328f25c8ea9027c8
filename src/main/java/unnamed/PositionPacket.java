/*
 * Sends an int and the id of a potion effect, the int as a variable-length integer and the id as
 * one byte.
 */
package unnamed;

public class PositionPacket implements Packet<PacketVisitor>
{
    private int coordX;
    private int coordY;

    public PositionPacket() { }
    
    /**
     * coordY keeps only the effect's id, not the effect itself.
     */
    public PositionPacket( int coordX, PotionEffect packet )
    {
        this.coordX = coordX;
        this.coordY = packet.getId();
    }
    
    @Override
    public void readFrom( PacketBuffer buf )
    {
        coordX = buf.readVarInt();
        // Read as an unsigned byte, so the id arrives as a value from 0 to 255.
        coordY = buf.readUnsignedByte();
    }

    @Override
    public void writeTo( PacketBuffer buf )
    {
        buf.writeVarInt( coordX );
        buf.writeByte( coordY );
    }

    @Override
    public void accept( PacketVisitor packetProcessor ) 
    {
        packetProcessor.handle( this );
    } 

    public int getCoordX()
    {
        return coordX;
    }

    public int getCoordY()
    {
        return coordY;
    } 
    
}
