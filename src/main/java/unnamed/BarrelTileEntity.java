package unnamed;

/** The barrel block's tile entity; StorageESP leaves it out of its outlines. */
public class BarrelTileEntity extends TileEntity {
}
