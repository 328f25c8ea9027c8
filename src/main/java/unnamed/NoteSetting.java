/*
 * Tile setting that holds a note index from 0 to 24, saves it under "note", steps it with
 * wraparound, and sends a note-block event whose instrument depends on the block beneath.
 */
package unnamed;

public class NoteSetting extends TileEntity
{
    public byte noteIndex;
    public boolean noteFlag;

    @Override
    public void writeSettings(NbtCompound settings)
    {
        super.writeSettings(settings);
        settings.putInt("note", this.noteIndex);
    }

    @Override
    public void readSettings(NbtCompound settings)
    {
        super.readSettings(settings);
        noteIndex = (byte) settings.getInt("note");
        // Clamping keeps a loaded value inside 0..24, whatever was stored.
        this.noteIndex = (byte)MathHelper.clamp((int)this.noteIndex, 0, 24);
    }

    public void advanceNote()
    {
        // Wraps around: 24 + 1 = 25, and 25 % 25 gives 0.
        this.noteIndex = (byte)((this.noteIndex + 1) % 25);
        this.markDirty();
    }

    public void applyNoteChange(World world, BlockPos pos)
    {
        // The event is sent only when the block above has AIR material.
        if (world.getBlockState(pos.above()).getBlock().getMaterial() == BlockProperties.AIR)
        {
          int instrument = 0;
          BlockProperties material = world.getBlockState(pos.below()).getBlock().getMaterial();

          // Wood gives 1, stone 2, metal 3 and grass 4; any other material keeps 0.
          if (material == BlockProperties.WOOD) instrument = 1;
          if (material == BlockProperties.STONE) instrument = 2;
          if (material == BlockProperties.METAL) instrument = 3;
          if (material == BlockProperties.GRASS) instrument = 4;

          world.addBlockEvent(pos, Blocks.NOTEBLOCK, instrument, this.noteIndex);
        }
    }
}
