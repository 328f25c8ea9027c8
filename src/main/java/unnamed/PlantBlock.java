package unnamed;

import java.util.Random;

public class PlantBlock extends AbstractPlantBlock {
    
    protected PlantBlock() {
        super(BlockProperties.PLANT);
    }

    @Override
    public TileEntity createFeature(World world, int i) {
        // Both arguments are ignored and a new spawner tile entity is returned on each call.
        return new MobSpawnerEntity();
    }

    /**
     * Get the item dropped on harvest; this block drops none.
     */
    @Override
    public Item getItemDrop(BlockState state, Random random, int fortune){
        // No item and a quantity of 0, so harvesting yields only the experience below.
        return null;
    }

    /**
     * Get the quantity dropped.
     */
    @Override
    public int quantityDropped(Random random) {
        return 0;
    }

    /**
     * Harvests the block and drops experience.
     */
    @Override
    public void harvestBlock(World world, BlockPos pos, BlockState state, float f, int fortune) {
        super.harvestBlock(world, pos, state, f, fortune);
        // Experience is 15 plus two rolls of 0 to 14, so 15 to 43; rolls of 3 and 10 give 28.
        this.dropXp(world, pos, 15 + world.random.nextInt(15) + world.random.nextInt(15));
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public int getPlantDelay() {
        return 3;
    }

    @Override
    public RenderLayer getRenderLayer() {
        return RenderLayer.CUTOUT;
    }

    @Override
    public Item getPickBlock(World world, BlockPos pos) {
        return null;
    }

}
