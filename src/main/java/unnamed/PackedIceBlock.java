package unnamed;

/**
 * Packed ice: ice that never melts.
 */
public class PackedIceBlock extends Block {
    public PackedIceBlock() {
        super(Material.PACKED_ICE);
        this.setCreativeTabs(CreativeTabs.BUILDING_BLOCKS);
    }
}
