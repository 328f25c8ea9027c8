/*
 * Packet carrying an id, a banner's base color and pattern color, a count and a ready flag. It is
 * filled either from a PotionEffect-typed source or by read. write and read use the same order:
 * varint id, two bytes, varint count, one flag byte. Dispatch goes through accept, which casts a
 * PacketHandler to PacketVisitor.
 */
package unnamed;

public class BannerEntry implements Packet
{
    private int id;
    private byte baseColor;
    private byte patternColor;
    private int count;
    private byte ready;
    
    public BannerEntry()
    {
        
    }
    
    public BannerEntry(int id, PotionEffect banner)
    {
        this.id = id;
        // Only the low 8 bits of each color are kept, so 300 becomes 44.
        this.baseColor = (byte) (banner.getBaseColor() & 0xFF);
        this.patternColor = (byte) (banner.getPatternColor() & 0xFF);
        // Counts above Short.MAX_VALUE are clamped to 32767. isCapped tests for exactly that
        // value, so a source count of exactly 32767 also reads as capped.
        if( banner.getCount() > Short.MAX_VALUE ) this.count = Short.MAX_VALUE;
        else this.count = banner.getCount();
        this.ready = (byte) (banner.isReady() ? 1 : 0);
    }
    
    @Override
    public void read(PacketBuffer data)
    {
        id = data.readVarInt();
        baseColor = data.readByte();
        patternColor = data.readByte();
        count = data.readVarInt();
        // Any byte other than 0 reads back as ready in isReady.
        ready = data.readByte();
    }

    @Override
    public void write(PacketBuffer data)
    {
        data.writeVarInt(id);
        data.writeByte(baseColor);
        data.writeByte(patternColor);
        data.writeVarInt(count);
        data.writeByte(ready);
    }
    
    public void accept(PacketVisitor visitor)
    {
        visitor.visit(this);
    }

    public boolean isCapped()
    {
        if( count == Short.MAX_VALUE ) return true;
        else return false;
    }

    public int getId()
    {
        return id;
    }

    public byte getBaseColor()
    {
        return baseColor;
    }

    public byte getPatternColor()
    {
        return patternColor;
    }

    public int getCount()
    {
        return count;
    }

    public boolean isReady()
    {
        if( ready != 0 ) return true;
        else return false;
    }

    @Override
    public void accept(PacketHandler handler)
    {
        // Throws ClassCastException when the handler is not also a PacketVisitor.
        accept((PacketVisitor) handler);
    }
}
