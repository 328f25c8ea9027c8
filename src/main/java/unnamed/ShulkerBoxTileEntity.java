package unnamed;

/** The shulker box block's tile entity; StorageESP leaves it out of its outlines. */
public class ShulkerBoxTileEntity extends TileEntity {
}
