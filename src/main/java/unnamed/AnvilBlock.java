package unnamed;

/**
 * An anvil, turned across the direction its placer faced. DAMAGE goes from whole (0) to very
 * damaged (2).
 */
public class AnvilBlock extends Block {
    public static final PlantTypeProperty FACING = PlantTypeProperty.create("facing", Plane.HORIZONTAL);
    public static final PropertyInteger DAMAGE = PropertyInteger.create("damage", 0, 2);

    public AnvilBlock() {
        super(Material.ANVIL);
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, Direction.NORTH).withProperty(DAMAGE, Integer.valueOf(0)));
        this.setLightOpacity(0);
        this.setCreativeTabs(CreativeTabs.DECORATIONS);
    }

    @Override
    public boolean isFullBlock() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public BlockState getStateForPlacement(World worldIn, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        Direction across = Direction.fromAngle((double) placer.rotationYaw).rotateY();
        return super.getStateForPlacement(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer).withProperty(FACING, across).withProperty(DAMAGE, Integer.valueOf(meta >> 2));
    }

    /** The server opens the anvil's repair window for the player who uses it. */
    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, Player player, Direction facing, float hitX, float hitY, float hitZ) {
        if (!world.isRemote) {
            player.displayGui(new AnvilEntry(world, pos));
        }
        return true;
    }

    @Override
    public int damageDropped(BlockState state) {
        return ((Integer) state.getValue(DAMAGE)).intValue();
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(FACING, Direction.byHorizontalIndex(meta & 3)).withProperty(DAMAGE, Integer.valueOf((meta & 15) >> 2));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((Direction) state.getValue(FACING)).getHorizontalIndex() | ((Integer) state.getValue(DAMAGE)).intValue() << 2;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING, DAMAGE);
    }
}
