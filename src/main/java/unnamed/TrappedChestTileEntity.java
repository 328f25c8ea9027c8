package unnamed;

/** The trapped chest block's tile entity; StorageESP leaves it out of its outlines. */
public class TrappedChestTileEntity extends TileEntity {
}
