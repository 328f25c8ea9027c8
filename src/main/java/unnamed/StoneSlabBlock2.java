package unnamed;

/**
 * The double red sandstone slab (the single one is NoCollisionBlock).
 */
public class StoneSlabBlock2 extends BlockRedSandstone {
    @Override
    public boolean isDouble() {
        return true;
    }
}
