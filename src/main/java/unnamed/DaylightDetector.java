/*
 * A redstone power source block, 0.375 blocks high, whose POWER property (0 to 15) is recomputed
 * from sky light and sun angle by updatePower and returned unchanged as strong power. The inverted
 * flag makes that value 15 minus the computed level. A creative-mode right click replaces the
 * block with its counterpart variant, carrying POWER over, and then recomputes the level. POWER
 * also doubles as the block's metadata, and both variants drop and pick as the non-inverted item.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class DaylightDetector extends AbstractPlantBlock {

    /**
     * The 0 to 15 range matches the clamp in updatePower and the metadata round trip in
     * getStateFromMeta and getMetaFromState.
     */
    public static final PropertyInteger POWER = PropertyInteger.create("power", 0, 15);
    /**
     * Chooses between the computed level and 15 minus it, and hides this variant from the creative
     * list.
     */
    private final boolean inverted;

    public DaylightDetector(boolean isInverted) {
        super(Material.WOOD);
        this.inverted = isInverted;
        this.setDefaultState(this.blockState.getBaseState().withProperty(POWER, Integer.valueOf(0)));
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.375F, 1.0F);
        this.setCreativeTab(CreativeTabs.REDSTONE);
        this.setHardness(0.2F);
        this.setSoundType(woodSound);
        this.setUnlocalizedName("daylightDetector");
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess worldIn, BlockPos pos) {
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.375F, 1.0F);
    }

    @Override
    public int getStrongPower(BlockAccess world, BlockPos pos, BlockState state, Direction side) {
        return ((Integer) state.getValue(POWER)).intValue();
    }

    /**
     * Updates the current power level.
     */
    public void updatePower(World world, BlockPos pos) {
        if (!world.provider.hasNoSky()) {
            BlockState iblockstate = world.getBlockState(pos);
            // Sky light minus the world's subtracted skylight; this can go negative, which the
            // clamp below absorbs.
            int i = world.getLightFor(LightType.SKY, pos) - world.getSkylightSubtracted();
            float f = world.getCelestialAngleRadians(1.0F);
            // The angle is pulled 20% toward 0 when below pi and toward 2pi otherwise, e.g. 1.0
            // becomes 0.8 and 4.0 becomes about 4.457.
            float f1 = f < 3.1415927F ? 0.0F : 6.2831855F;
            f = f + (f1 - f) * 0.2F;
            // Example: i = 15 and f = 0.8 give sin 0.717, 15 * 0.717 = 10.76, rounded to 11;
            // angles past pi give a negative sine, which clamps to 0.
            i = MathHelper.clamp(Math.round((float) i * MathHelper.sin(f)), 0, 15);

            if (this.inverted) {
                // An inverted detector turns 11 into 4.
                i = 15 - i;
            }

            // Writes only on a change, so repeated updates with the same level cause no block
            // update.
            if (((Integer) iblockstate.getValue(POWER)).intValue() != i) {
                world.setBlockState(pos, iblockstate.withProperty(POWER, Integer.valueOf(i)), 3);
            }
        }
    }

    /**
     * Called when the block is right clicked by a player.
     */
    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, Player playerIn, Direction side, float hitX, float hitY, float hitZ) {
        if (playerIn.isCreative()) {
            // The client only reports the click as handled; the swap is done on the server side.
            if (world.isRemote) {
                return true;
            } else {
                if (this.inverted) {
                    // Swaps to the opposite variant with the same POWER, then lets the new block
                    // recompute the level under its own inversion.
                    world.setBlockState(pos, Blocks.DAYLIGHT_DETECTOR.getDefaultState().withProperty(POWER, state.getValue(POWER)), 4);
                    Blocks.DAYLIGHT_DETECTOR.updatePower(world, pos);
                } else {
                    world.setBlockState(pos, Blocks.DAYLIGHT_DETECTOR_INVERTED.getDefaultState().withProperty(POWER, state.getValue(POWER)), 4);
                    Blocks.DAYLIGHT_DETECTOR_INVERTED.updatePower(world, pos);
                }

                return true;
            }
        } else {
            return super.onBlockActivated(world, pos, state, playerIn, side, hitX, hitY, hitZ);
        }
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        // Both variants drop the non-inverted detector.
        return Item.getItemFromBlock(Blocks.DAYLIGHT_DETECTOR);
    }

    @Override
    public Item getItem(World worldIn, BlockPos pos) {
        return Item.getItemFromBlock(Blocks.DAYLIGHT_DETECTOR);
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public int getTickRate() {
        return 3;
    }

    @Override
    public boolean canProvidePower() {
        return true;
    }

    @Override
    public TileEntity createNewTileEntity(World worldIn, int meta) {
        return new TileEntityDaylightDetector();
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    @Override
    public BlockState getStateFromMeta(int meta) {
        // Metadata is taken directly as the power level, mirroring getMetaFromState.
        return this.getDefaultState().withProperty(POWER, Integer.valueOf(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((Integer) state.getValue(POWER)).intValue();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, POWER);
    }

    @Override
    public void getSubBlocks(Item item, CreativeTabs tab, List list) {
        // Only the non-inverted variant appears in creative tabs.
        if (!this.inverted) {
            super.getSubBlocks(item, tab, list);
        }
    }
}
