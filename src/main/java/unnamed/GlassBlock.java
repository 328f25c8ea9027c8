package unnamed;

import java.util.Random;

/**
 * Glass: see-through, drawn with cut-out edges, and it breaks into nothing.
 */
public class GlassBlock extends ConnectingBlock {
    public GlassBlock(Material material, boolean ignoreSimilarity) {
        super(material, ignoreSimilarity);
        this.setCreativeTabs(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public int quantityDropped(Random random) {
        return 0;
    }

    @Override
    public RenderLayer getRenderLayer() {
        return RenderLayer.CUTOUT;
    }

    @Override
    public boolean isFullBlock() {
        return false;
    }

    @Override
    protected boolean canSilkHarvest() {
        return true;
    }
}
