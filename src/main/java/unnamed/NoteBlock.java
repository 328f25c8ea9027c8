package unnamed;

/**
 * The note block; its pitch is kept in a tile entity.
 */
public class NoteBlock extends AbstractPlantBlock {
    public NoteBlock() {
        super(Material.WOOD);
        this.setCreativeTabs(CreativeTabs.REDSTONE);
    }
}
