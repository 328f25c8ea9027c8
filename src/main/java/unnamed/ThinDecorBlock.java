/*
 * Decoration block that reports a null bounding box and is neither a full nor a normal cube. Every
 * entity collision resets that entity's fall distance. It drops string, renders in the cutout
 * layer and requests random-tick checks.
 */
package unnamed;

import java.util.Random;

public class ThinDecorBlock extends Block {
    public ThinDecorBlock() {
        super(BlockProperties.DECORATION);
        setCreativeTab(CreativeTabs.DECORATIONS);
    }

    @Override
    public void onEntityCollision(World world, BlockPos pos, BlockState state, Entity entity) {
        entity.resetFallDistance();
    }

    @Override
    public boolean isFullCube13() {
        return false;
    }

    @Override
    public AxisAlignedBB getBoundingBox(World world, BlockPos pos, BlockState state) {
        return null;
    }

    @Override
    public boolean isNormalCube() {
        return false;
    }

    @Override
    public Item getItemDropped(BlockState state,  Random random, int i) {
        return Items.STRING;
    }

    @Override
    protected boolean needsRandomTickCheck() {
        return true;
    }

    @Override
    public RenderLayer getRenderLayer() {
        return RenderLayer.CUTOUT;
    }
}
