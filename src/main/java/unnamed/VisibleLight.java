/*
 * Packet that extends EntityMovePacket with sky light, block light and a visibility flag, and is
 * marked ready on construction. read and write call the parent first, so the parent's fields come
 * first in the buffer and the three extra values follow in a fixed order.
 */
package unnamed;

public class VisibleLight extends EntityMovePacket
{
    public VisibleLight()
    {
        // Also flags the packet as ready when it is built empty for read.
        ready = true;
    }
    
    public VisibleLight(int entityId, byte skyLight, byte blockLight, boolean visible)
    {
        super(entityId);
        this.skyLight = skyLight;
        this.blockLight = blockLight;
        this.ready = true;
        this.visible = visible;
    }
    
    @Override
    public void read(PacketBuffer data)
    {
        super.read(data);
        skyLight = data.readByte();
        blockLight = data.readByte();
        visible = data.readBoolean();
    }

    @Override
    public void write(PacketBuffer data)
    {
        super.write(data);
        data.writeByte(skyLight);
        data.writeByte(blockLight);
        data.writeBoolean(visible);
    }
    
    @Override
    public void accept(PacketVisitor handler)
    {
        // Passes the visitor to EntityMovePacket's accept.
        super.accept((PacketVisitor) handler);
    }
}
