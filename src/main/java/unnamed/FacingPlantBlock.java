/*
 * Small decorative plant block that faces horizontally toward whoever placed it. It holds a
 * ChestLidTileEntity, shows portal particles and lets a held ChestInventory act on that tile
 * entity. Facing is set in onBlockPlaced and set again in onBlockPlacedBy. Metadata holds the
 * Direction's metadata, and vertical values read back as north.
 */
package unnamed;

import java.util.Random;

public class FacingPlantBlock extends AbstractPlantBlock {

    public static final PlantTypeProperty FACING = PlantTypeProperty.create("facing", Plane.HORIZONTAL);

    protected FacingPlantBlock() {
        super(Material.PLANT);
        setDefaultState(blockState.getBaseState().withProperty(FACING, Direction.NORTH));
        setCreativeTab(CreativeTabs.DECORATIONS);
        // The bounds are inset 1/16 on each horizontal side and are 7/8 of a block tall.
        setBlockBounds(0.0625f, 0.0f, 0.0625f, 0.9375f, 0.875f, 0.9375f);
    }

    @Override
    public boolean isFullCube4() {
        return false;
    }

    @Override
    public boolean isNormalCube() {
        return false;
    }

    @Override
    public int getPlantDelay() {
        return 2;
    }

    @Override
    public Item getItemDropped(BlockState state, Random random, int i) {
        return Item.getItemFromBlock(Blocks.PORTAL_DROP);
    }

    @Override
    public int getTickRate(Random random) {
        return 8;
    }

    @Override
    protected boolean canBeReplaced() {
        return true;
    }

    @Override
    public BlockState onBlockPlaced(World world, BlockPos pos, Direction side, float f, float f1, float f2, int i, LivingEntity placer) {
        // The clicked side is ignored, and the facing is the opposite of the placer's horizontal
        // facing, so the front points at the player.
        return getDefaultStateOrNull().withProperty(FACING, placer.getHorizontalFacing().getOpposite());
    }

    @Override
    public void onBlockPlacedBy(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // Writes the same placer-based facing again with flag 2, replacing whatever state the
        // placement stored.
        world.setBlockState(pos, state.withProperty(FACING, placer.getHorizontalFacing().getOpposite()), 2);
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, Player player, Direction side, float f, float f1, float f2) {
        ChestInventory heldItem = player.getHeldItemMainhand();
        TileEntity tileEntity = world.getTileEntity(pos);
        // Every path returns true, so activation counts as handled even with an empty hand or no
        // ChestLidTileEntity.
        if (heldItem != null && tileEntity instanceof ChestLidTileEntity) {
            // If the block above returns true from canRenderInPass, the held item is not used.
            if (world.getBlockState(pos.above()).getBlock().canRenderInPass()) {
                return true;
            }
            // The item is used only on the server; the client just reports the click as handled.
            if (world.isRemote) {
                return true;
            }
            heldItem.use((ChestLidTileEntity) tileEntity);
            // Puts the same item object back in the main hand after use.
            player.setHeldItemMainhand(heldItem);
            return true;
        }
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, int i) {
        return new ChestLidTileEntity();
    }

    @Override
    public void randomDisplayTick(World world, BlockPos pos, BlockState state, Random random) {
        // Three particles per tick. i1 and i2 are each -1 or +1, which picks one of four points
        // 0.25 from the block centre at a random height. The x and z speeds have the same signs as
        // i1 and i2, and y drifts within [-0.0625, 0.0625).
        for (int i = 0; i < 3; ++i) {
            int i1 = random.nextInt(2) * 2 - 1;
            int i2 = random.nextInt(2) * 2 - 1;
            double d = (double) pos.getX() + 0.5 + 0.25 * (double) i1;
            double d1 = (float) pos.getY() + random.nextFloat();
            double d2 = (double) pos.getZ() + 0.5 + 0.25 * (double) i2;
            double d3 = random.nextFloat() * (float) i1;
            double d4 = ((double) random.nextFloat() - 0.5) * 0.125;
            double d5 = random.nextFloat() * (float) i2;
            world.spawnParticle(ParticleType.PORTAL, d, d1, d2, d3, d4, d5, new int[0]);
        }
    }

    @Override
    public BlockState getStateFromMeta(int i) {
        Direction facing = Direction.byId(i);
        // Direction.byId can give up or down, and FACING only accepts horizontal values, so those
        // become north.
        if (facing.getAxis() == Axis.Y) {
            facing = Direction.NORTH;
        }
        return getDefaultStateOrNull().withProperty(FACING, facing);
    }

    @Override
    public int getMetaFromStateIndex(BlockState state) {
        return ((Direction) state.getValue(FACING)).getMetadata();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING);
    }

}
