/*
 * Carries a data version, a flags byte, a list of palette entries and an optional rectangular
 * patch of bytes taken from a grid 128 cells wide. The eight-argument constructor cuts the patch
 * out of a full source grid, and readFrom and writeTo use the same field order on the wire.
 * applyTo copies the flags and entries into a MapData and pastes the patch back at its offset once
 * fitsWithin accepts the bounds. A sizeX of zero means no patch, so nothing after it is written or
 * read.
 */
package unnamed;

import java.util.Collection;

public class AtlasData implements Packet<PacketVisitor> {
    private int dataVersion;
    private byte flags;
    private AtlasEntry[] palettes;

    private int offsetX;
    private int offsetY;
    private int sizeX;
    private int sizeY;
    private byte[] blocks;

    public AtlasData() {
        super();
    }

    public AtlasData(int dataVersion, byte flags, Collection palettes, byte[] sourcePixels, int offsetX, int offsetY, int sizeX, int sizeY) {
        this.dataVersion = dataVersion;
        this.flags = flags;
        this.palettes = (AtlasEntry[])palettes.toArray(new AtlasEntry[palettes.size()]);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.sizeX = sizeX;
        this.sizeY = sizeY;

        // Copies a sizeX by sizeY window out of a 128-wide source grid.
        this.blocks = new byte[sizeX * sizeY];
        for (int x = 0; x < sizeX; ++x) {
            for (int z = 0 ; z < sizeY ; ++z) {
                // Source rows are 128 wide and patch rows are sizeX wide; with offsetX=10,
                // offsetY=2, sizeX=4, x=3 and z=1, source index 10+3+3*128=397 lands at patch
                // index 3+1*4=7.
                this.blocks[x + z * sizeX] = sourcePixels[offsetX + x + (offsetY + z) * 128];
            }
        }
    }

    @Override
    public void readFrom(PacketBuffer stream) {
        this.dataVersion = stream.readVarInt();
        this.flags = stream.readByte();

        // Each entry: one byte holding two nibbles (high: index, low: flags), then u and v bytes.
        this.palettes = new AtlasEntry[stream.readVarInt()];
        for (int i = 0; i < this.palettes.length; ++i) {
            // The byte may be sign-extended into the short, but the shift and the mask by 15 keep
            // only one nibble each; for 0x53 the index is 5 and the flags are 3.
            short flags = stream.readByte();
            byte i2 = (byte)(flags >> 4 & 15);
            byte u = (byte)stream.readByte();
            byte v = (byte)stream.readByte();
            byte f = (byte)(flags & 15);
            this.palettes[i] = new AtlasEntry(i2, u, v, f);
        }

        // Sizes and offsets are read as unsigned bytes, so they round-trip only within 0 to 255;
        // when sizeX is 0, blocks stays null.
        this.sizeX = stream.readUnsignedByte();
        if (this.sizeX > 0) {
            this.sizeY = stream.readUnsignedByte();

            this.offsetX = stream.readUnsignedByte();
            this.offsetY = stream.readUnsignedByte();

            this.blocks = stream.readByteArray();
        }
    }

    @Override
    public void writeTo(PacketBuffer stream) {
        stream.writeVarInt(this.dataVersion);            
        stream.writeByte(this.flags);
        stream.writeVarInt(this.palettes.length);            

        AtlasEntry[] array = this.palettes;
        int size = array.length;
        for (int i = 0; i < size; ++i) {
            AtlasEntry icon = array[i];
            // Only the low four bits of the index and of the flags survive packing, so values
            // above 15 are cut to their low nibble.
            stream.writeByte((icon.getIndex() & 15) << 4 | icon.getFlags() & 15);
            stream.writeByte((int)icon.getU());
            stream.writeByte((int)icon.getV());
        }

        stream.writeByte(this.sizeX);
        if (this.sizeX > 0) {
            stream.writeByte(this.sizeY);
            stream.writeByte(this.offsetX);
            stream.writeByte(this.offsetY);
            stream.writeByteArray(this.blocks);
        }
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }
    
    /**
     * Gets the working data version for this {@code AtlasData} instance.
     * @return the version
     */
    public int getDataVersion() {
        return dataVersion;
    }

    /**
     * Applies this instance to another {@link AtlasTarget}.
     *
     * @param target the target instance
     */
    public void applyTo(MapData target) {
        target.flags = flags;

        // Clearing first keeps entries from an earlier update from lingering; keys run "icon-0",
        // "icon-1" and so on.
        target.decorations.clear();            

        for (int i = 0; i < this.palettes.length; ++i) {
            AtlasEntry icon = this.palettes[i];
            target.decorations.put("icon-" + i, icon);
        }

        // The decorations are already replaced here, even if the patch is rejected.
        if (!fitsWithin(target)) {
            return;
        }

        for (int x = 0; x < this.sizeX; ++x) {
            for (int z = 0 ; z < this.sizeY ; ++z) {
                target.colors[this.offsetX + x + (this.offsetY + z) * 128] = this.blocks[x + z * sizeX];
            }
        }            
    }

    /**
     * An empty patch passes at once; otherwise the bytes must exist, offsets be non-negative and
     * columns stay within 128, and with offsetY=120, sizeY=8 the target needs at least 16384
     * colors.
     */
    private boolean fitsWithin(MapData target) {
        if (this.sizeX <= 0 || this.sizeY <= 0) {
            return true;
        }
        return this.blocks != null
                && this.offsetX >= 0 && this.offsetY >= 0
                && this.blocks.length >= this.sizeX * this.sizeY
                && this.offsetX + this.sizeX <= 128
                && (this.offsetY + this.sizeY) * 128 <= target.colors.length;
    }
}
