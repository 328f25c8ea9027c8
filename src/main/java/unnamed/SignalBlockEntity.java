/*
 * Block entity holding a single integer output signal, saved to and loaded from NBT under the key
 * "OutputSignal".
 */
package unnamed;

public class SignalBlockEntity extends TileEntity {
    private int outputSignal;

    @Override
    public void writeNbt(NbtCompound nBTTagCompound) {
        super.writeNbt(nBTTagCompound);
        nBTTagCompound.putInt("OutputSignal", this.outputSignal);
    }

    @Override
    public void readNbt(NbtCompound nBTTagCompound) {
        super.readNbt(nBTTagCompound);
        // Overwrites the field with the value that writeNbt stores under this key.
        this.outputSignal = nBTTagCompound.getInt("OutputSignal");
    }

    public int getOutputSignal() {
        return this.outputSignal;
    }

    /**
     * Stores the value as given, with no range check.
     */
    public void setOutputSignal(int i) {
        this.outputSignal = i;
    }
}
