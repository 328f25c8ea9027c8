/*
 * Stores a 16×256×16 column of blocks as one flat array of short state ids. Coordinates become an
 * index, and ids become block states through Block.placeholderKey. A read whose id resolves to no
 * state returns the air state.
 */
package unnamed;

public class BlockStorage
{
    private final short[] blocks = new short[65536];
    private final BlockState airState = Blocks.AIR.getDefaultStateOrNull();

    public BlockState getBlock(int x, int y, int z) {
        // The index packs x above z above y. For example, x=1, z=2, y=3 gives 4096+512+3=4611.
        // Cells stay distinct only for x and z in 0..15 and y in 0..255.
        return this.getBlockByIndex(x << 12 | z << 8 | y);
    }

    public BlockState getBlockByIndex(int index)
    {
        if (index >= 0 && index < blocks.length)
        {
            BlockState value = (BlockState) Block.placeholderKey.getByValue(blocks[index]);
            return value != null ? value : airState;
        }
        else {
            throw new IndexOutOfBoundsException("The coordinate is out of range");
        }
    }

    public void setBlock(int x, int y, int z, BlockState state) {
        this.setBlockByIndex(x << 12 | z << 8 | y, state);
    }

    public void setBlockByIndex(int index, BlockState state)
    {
        if (index >= 0 && index < blocks.length)
        {
            blocks[index] = (short) Block.placeholderKey.getId(state);
        }
        else
        {
            throw new IndexOutOfBoundsException("The coordinate is out of range");
        }
    }
}
