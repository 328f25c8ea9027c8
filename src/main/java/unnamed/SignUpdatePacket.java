/*
 * Sends a text line and an optional block position to a ServerPacketHandler, which receives it
 * through handleSignUpdate. On the wire the line comes first, then a boolean presence flag, then
 * the position only when the flag is true.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;

public class SignUpdatePacket implements Packet<ServerPacketHandler>
{
    private String line;
    private BlockPos position;

    public SignUpdatePacket()
    {
    }

    public SignUpdatePacket(String line)
    {
        // A null position is sent as an absent flag, not as coordinates.
        this(line, null);
    }

    public SignUpdatePacket(String line, BlockPos position)
    {
        this.line = line;
        this.position = position;
    }

    @Override
    public void readPacketData(PacketBuffer buffer)
    {
        this.line = buffer.readString(Short.MAX_VALUE);
        // On a false flag the position keeps its current value, which is null for a packet made by
        // the no-argument constructor.
        if (buffer.readBoolean())
        {
            this.position = buffer.readBlockPos();
        }
    }

    @Override
    public void writePacketData(PacketBuffer buffer)
    {
        // Cut to at most Short.MAX_VALUE characters, the limit readPacketData passes to
        // readString.
        buffer.writeString(StringUtils.substring(this.line, 0, Short.MAX_VALUE));
        boolean hasPosition = this.position != null;
        buffer.writeBoolean(hasPosition);
        if (hasPosition)
        {
            buffer.writeBlockPos(this.position);
        }
    }

    @Override
    public void processPacket(ServerPacketHandler handler)
    {
        handler.handleSignUpdate(this);
    }

    public String getLine()
    {
        return this.line;
    }

    public void setLine(String line)
    {
        this.line = line;
    }

    public BlockPos getPosition()
    {
        return this.position;
    }
}
