package unnamed;

public class CustomPayloadPacket implements Packet
{

    private String channel;
    private PayloadData payload;

    public CustomPayloadPacket()
    {
    }

    public CustomPayloadPacket(String channel, PayloadData payload)
    {
        // Cut to 40 characters so the channel fits the same 40 limit that read uses.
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
        // Read order must match write: channel first, then payload.
        channel = buf.readString( 40 );
        payload = (PayloadData) buf.readObject( PayloadData.class );
    }

    @Override
    public void write(PacketBuffer buf)
    {
        buf.writeString( channel );
        buf.writeObject( payload );
    }

    public void handle(CustomPayloadHandler handler)
    {
        handler.handleCustomPayload( this );
    }

    @Override
    public void handle(PacketListener handler)
    {
        handle( (CustomPayloadHandler) handler );
    }
}
