/*
 * Holds a block state with a count and a kind, and renders it as text that also serves as its key.
 * Kind 3 or more names the block by its registry key joined with "*", lower kinds name it by
 * numeric id joined with "x", and a positive meta is appended after a colon.
 */
package unnamed;

public class PatternEntry {
    private final int kind;
    private BlockState state;
    private int count = 1;
    private int id;

    public PatternEntry(int count, Block block) {
        // Kind defaults to 3, so toString uses the registry-name form.
        this(3, count, block);
    }

    public PatternEntry(int kind, int count, Block block) {
        this.kind = kind;
        this.count = count;
        state = block.getDefaultStateOrNull();
    }

    public PatternEntry(int kind, int count, Block block, int meta) {
        this(kind, count, block);
        // Replaces the default state set by the delegated constructor.
        state = block.getBlockById(meta);
    }

    public int getCount() {
        return this.count;
    }

    public BlockState getState() {
        return this.state;
    }

    private Block getBlock() {
        return state.getBlock();
    }

    private int getMeta() {
        return state.getBlock().getMetaFromState(state);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        String ret;

        if (kind >= 3) {
            ResourceLocation key = Block.REGISTRY.getObjectById(getBlock());
            ret = (key == null ? "null" : key.toString());
            if (count > 1) ret = (count + "*" + ret);
        } else {
            ret = Integer.toString(Block.getIdFromBlock(getBlock()));
            // For example, count 2, block id 5 and meta 3 give "2x5:3"; a count of 1 drops the
            // prefix and a meta of 0 drops the suffix.
            if (count > 1) ret = (count + "x" + ret);
        }

        int meta = getMeta();
        if (meta > 0) {
            ret = (ret + ":" + meta);
        }

        return ret;
    }

    /** The key the entry is registered under: its text form, as toString gives it. */
    public String getKey() {
        return this.toString();
    }
}
