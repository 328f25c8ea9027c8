package unnamed;

/**
 * A dropper's nine slots: a dispenser's inventory under the dropper's name.
 */
public class PropagatorTileEntity extends TileEntityDispenser {
    @Override
    public String getName() {
        return this.hasCustomName() ? super.getName() : "container.dropper";
    }
}
