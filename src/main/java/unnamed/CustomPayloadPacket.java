/*
 * Carries a channel name and an opaque buffer between peers. write sends the name as a string and
 * then the buffer as an object, read takes them back in the same order with the name capped at 40
 * characters, and handle passes the packet to the visitor's custom payload callback.
 */
package unnamed;

public class CustomPayloadPacket implements Packet
{

    private String channel;
    private PacketBuffer payload;

    public CustomPayloadPacket()
    {
    }

    public CustomPayloadPacket(String channel, PacketBuffer payload)
    {
        // Names over 40 characters are cut to their first 40, the same limit read applies, so a
        // 50-character name is sent as its first 40.
        if ( channel.length() > 40 )
        {
            channel = channel.substring( 0, 40 );
        }

        this.channel = channel;
        this.payload = payload;
    }

    @Override
    public void read(PacketBuffer buf)
    {
        channel = buf.readString( 40 );
        payload = (PacketBuffer) buf.readObject( PacketBuffer.class );
    }

    @Override
    public void write(PacketBuffer buf)
    {
        buf.writeString( channel );
        buf.writeObject( payload );
    }

    public void handle(PacketVisitor handler)
    {
        handler.handleCustomPayload( this );
    }

    @Override
    public void handle(PacketHandler handler)
    {
        handle( (PacketVisitor) handler );
    }
}
