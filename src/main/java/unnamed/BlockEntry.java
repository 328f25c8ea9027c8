/*
 * Pairs a packed in-section position with a block state, given directly or read from a chunk; the
 * owning section's chunk coordinates turn the packed value into a world position.
 */
package unnamed;

public class BlockEntry {

    private final short packedPosition;
    private final BlockState blockState;
    final Section section;

    public BlockEntry(Section section, short packedPosition, BlockState blockState) {
        this.section = section;
        this.packedPosition = packedPosition;
        this.blockState = blockState;
    }

    public BlockEntry(Section section, short packedPosition, Chunk palette) {
        this.section = section;
        this.packedPosition = packedPosition;
        // The fields are assigned first because getPosition reads both section and packedPosition.
        this.blockState = palette.getBlockState(getPosition());
    }

    /**
     * For example, 0x1203 yields x 1, z 2, y 3.
     */
    public BlockPos getPosition() {
        // packed layout: x in bits 12-15, z in bits 8-11, y in bits 0-7
        return new BlockPos(section.size.relative(packedPosition >> 12 & 0Xf,packedPosition & 0xff, packedPosition >> 8 & 0XF));
    }

    public short getPackedPosition() {
        return packedPosition;
    }

    public BlockState getBlockState() {
        return blockState;
    }

}
