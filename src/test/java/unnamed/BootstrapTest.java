package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class BootstrapTest {
    @Test
    public void registersBlocksAndLinksStates() {
        Bootstrap.init();
        assertSame(Block.REGISTRY.getObject(new ResourceLocation("stone")), Blocks.STONE);
        BlockState log = Blocks.LOG.getDefaultState().withProperty(AxisBlock.AXIS2, BlockAxis.X);
        assertSame(Blocks.LOG, log.getBlock());
        assertEquals(BlockAxis.X, log.getValue(AxisBlock.AXIS2));
    }

    @Test
    public void namesDoublePlantsByKind() {
        Bootstrap.init();
        assertEquals("tile.doublePlant.sunflower", new ItemStack(Blocks.DOUBLE_PLANT, 1, 0).getUnlocalizedName());
        assertEquals("tile.doublePlant.paeonia", new ItemStack(Blocks.DOUBLE_PLANT, 1, 5).getUnlocalizedName());
    }
}
