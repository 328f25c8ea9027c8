/*
 * Carries a name followed by raw bytes that fill the rest of the packet. The payload has no length
 * prefix, so it must be the last field. Both the constructor and read reject payloads over 32767
 * bytes.
 */
package unnamed;

import java.io.IOException;

public class PayloadPacket implements Packet {

    private String name;
    private PacketBuffer payload;

    public PayloadPacket() {
    }

    public PayloadPacket(String name, PacketBuffer payload) {
        this.name = name;
        this.payload = payload;
        // Size is measured by writerIndex, meaning the bytes written into the buffer. The fields
        // are already assigned, but the exception prevents the packet from being returned.
        if(payload.writerIndex() > 0x7fff) {
            throw new IllegalArgumentException("Payload may not be larger than 32767 bytes");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void read(PacketBuffer input) throws IOException {
        name = input.readString(20);
        // Every byte left after the name becomes payload, so 40000 remaining bytes raise
        // IOException.
        int len = input.readableBytes();
        if(len >= 0 && len <= 0x7fff) {
            payload = new PacketBuffer(input.readBytes(len));
        } else {
            throw new IOException("Payload may not be larger than 32767 bytes");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(PacketBuffer output) {
        output.writeString(name);
        // With no length written, a receiver can find the payload's end only from the end of the
        // packet.
        output.writeBytes(payload);
    }

    public void accept(ServerPacketHandler visitor) {
        visitor.handle(this);
    }

    public String getName() {
        return name;
    }

    public PacketBuffer getPayload() {
        return payload;
    }

    // Routes the generic handler to the server-side overload.
    @Override
    public void accept(PacketHandler visitor) {
        accept((ServerPacketHandler) visitor);
    }
}
