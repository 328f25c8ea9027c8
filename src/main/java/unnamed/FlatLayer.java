package unnamed;

/**
 * One layer of a flat world: count rows of one block with its metadata, starting offset rows above
 * the bottom. Its text form is the one LayerSpec reads: "count*name:meta" from version 3 on,
 * "countxid:meta" before; a count of 1 and a metadata of 0 are left out.
 */
public class FlatLayer {
    private final int version;
    private final int count;
    private final Block block;
    private final int meta;
    private int offset;

    public FlatLayer(int count, Block block) {
        this(3, count, block, 0);
    }

    public FlatLayer(int version, int count, Block block, int meta) {
        this.version = version;
        this.count = count;
        this.block = block;
        this.meta = meta;
    }

    public int getSize() {
        return this.count;
    }

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public Block getBlock() {
        return this.block;
    }

    public int getMeta() {
        return this.meta;
    }

    public BlockState getState() {
        return this.block.getStateFromMeta(this.meta);
    }

    @Override
    public String toString() {
        String text;
        if (this.version >= 3) {
            text = String.valueOf(Block.REGISTRY.getNameForObject(this.block));
            if (this.count > 1) {
                text = this.count + "*" + text;
            }
        } else {
            text = Integer.toString(Block.getIdFromBlock(this.block));
            if (this.count > 1) {
                text = this.count + "x" + text;
            }
        }
        if (this.meta > 0) {
            text = text + ":" + this.meta;
        }
        return text;
    }
}
