/*
 * Translucent glass-material building block that drops nothing on its own and can turn into water.
 * When it is harvested without silk touch, a provider where water vaporises only has the tile
 * entity removed. Otherwise setBlockState runs with the fortune level and flowing water is placed
 * if the block above is replaceable or liquid. A scheduled tick in block light above 11 minus its
 * opacity performs the same conversion into still water.
 */
package unnamed;

import java.util.Random;

public class TranslucentBlock extends ConnectingBlock {

    public TranslucentBlock() {
        super(Material.GLASS, false);
        // Hardness is set on the field directly instead of through a setter.
        this.blockHardness = 0.98f;
        this.setTranslucent(true);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public RenderLayer getRenderLayer() {
        return RenderLayer.TRANSLUCENT;
    }

    @Override
    public void harvestBlock(World world, Player player, BlockPos pos, BlockState state, TileEntity tileEntity) {
        // Every harvest counts toward the mined-block statistic and costs exhaustion, whichever
        // branch follows.
        player.triggerAchievement(StatList.mineBlockStatArray[Block.getIdFromBlock(this)]);
        player.addExhaustion(0.025f);

        // Silk touch returns the block itself as an item; a null stack spawns nothing.
        if (this.canSilkHarvest() && EnchantmentHelper.getSilkTouchModifier(player)) {
            ItemStack itemstack = this.createStackedBlock(state);

            if (itemstack != null) {
                spawnAsEntity(world, pos, itemstack);
            }
        } else {
            if (world.provider.doesWaterVaporize()) {
                world.removeTileEntity(pos);
                // Returns early so no water is placed.
                return;
            }

            this.setBlockState(world, pos, state, EnchantmentHelper.getFortuneModifier(player));
            Material material = world.getBlockState(pos.up()).getBlock().getMaterial();

            // Leaves water behind depending on the neighbouring material.
            if (material.isReplaceable() || material.isLiquid()) {
                world.setBlockState(pos, Blocks.FLOWING_WATER.getDefaultState());
            }
        }
    }

    /**
     * Returns the quantity of items to drop on block destruction.
     */
    @Override
    public int quantityDropped(Random rand) {
        // Zero items, so normal breaking yields nothing; only the silk touch path gives an item.
        return 0;
    }

    /**
     * Ticks the block if it's been scheduled
     */
    @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random rand) {
        // Example: if getLightOpacity returned 3, block light of 9 or more would trigger the
        // conversion.
        if (world.getLightFor(LightType.BLOCK, pos) > 11 - this.getLightOpacity()) {
            if (world.provider.doesWaterVaporize()) {
                world.removeTileEntity(pos);
            } else {
                // Fortune 0 is passed because no player is involved in a tick.
                this.setBlockState(world, pos, world.getBlockState(pos), 0);
                world.setBlockState(pos, Blocks.WATER.getDefaultState());
            }
        }
    }

    /**
     * The type of render function called.
     */
    @Override
    public int getRenderType() {
        return 0;
    }
}
