package unnamed;

import java.util.Random;

/**
 * Base of the water and lava blocks, flowing (FlowingLiquidBlock) and still (StaticLiquidBlock).
 * LEVEL is the liquid's level: 0 for a source, rising as it flows away; the subclasses call the
 * same property AGE or POWER, and the ray picker MOISTURE. A liquid has no collision box, is not
 * picked by rays, and drops nothing.
 */
public abstract class LiquidBlock extends Block {
    public static final PropertyInteger LEVEL = PropertyInteger.create("level", 0, 15);
    public static final PropertyInteger AGE = LEVEL;
    public static final PropertyInteger POWER = LEVEL;
    public static final PropertyInteger MOISTURE = LEVEL;

    protected LiquidBlock(Material material) {
        super(material);
        this.setDefaultState(this.blockState.getBaseState().withProperty(LEVEL, Integer.valueOf(0)));
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        this.setTickRandomly(true);
    }

    /**
     * The part of the block above the surface of a liquid of this level: a ninth for a source or
     * a falling liquid, and a ninth more for each level it has flowed.
     */
    public static float moistureHeight(int level) {
        return (level >= 8 ? 1 : level + 1) / 9.0F;
    }

    /**
     * Whether the liquid ticks randomly; only lava does, to set fire around it.
     */
    protected void setFireable(boolean fireable) {
        this.setTickRandomly(fireable);
    }

    /**
     * The flowing block of a liquid material.
     */
    public static FlowingLiquidBlock getFireBlock(Material material) {
        if (material == Material.WATER) {
            return Blocks.FLOWING_WATER;
        } else if (material == Material.LAVA) {
            return Blocks.FLOWING_LAVA;
        }
        throw new IllegalArgumentException("Invalid material");
    }

    /**
     * The still block of a liquid material.
     */
    public static StaticLiquidBlock getBlockForMaterial(Material material) {
        if (material == Material.WATER) {
            return Blocks.WATER;
        } else if (material == Material.LAVA) {
            return Blocks.LAVA;
        }
        throw new IllegalArgumentException("Invalid material");
    }

    /**
     * Lava touching water hardens: a lava source into obsidian, flowing lava into cobblestone.
     * Returns true when that happened, so the caller stops handling this block.
     */
    public boolean canSurvive(World worldIn, BlockPos pos, BlockState state) {
        if (this.material == Material.LAVA) {
            for (Direction side : Direction.values()) {
                if (side != Direction.DOWN && worldIn.getBlockState(pos.offset(side)).getBlock().getMaterial() == Material.WATER) {
                    int level = ((Integer) state.getValue(LEVEL)).intValue();
                    worldIn.setBlockState(pos, level == 0 ? Blocks.OBSIDIAN.getDefaultState() : Blocks.COBBLESTONE.getDefaultState());
                    return true;
                }
            }
        }
        return false;
    }

    /** A liquid set in the world checks its neighbours as on a change beside it, so flowing liquid starts to flow. */
    @Override
    public void onBlockAdded(World worldIn, BlockPos pos, BlockState state) {
        this.neighborChanged(worldIn, pos, state);
    }

    @Override
    public boolean isPassable(BlockAccess worldIn, BlockPos pos) {
        return this.material != Material.LAVA;
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World worldIn, BlockPos pos, BlockState state) {
        return null;
    }

    @Override
    public boolean canCollideCheck(BlockState state, boolean hitIfLiquid) {
        return hitIfLiquid && ((Integer) state.getValue(LEVEL)).intValue() == 0;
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
    public int quantityDropped(Random random) {
        return 0;
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        return null;
    }

    @Override
    public int tickRate(World worldIn) {
        return this.material == Material.WATER ? 5 : (this.material == Material.LAVA ? (worldIn.provider.doesWaterVaporize() ? 10 : 30) : 0);
    }

    @Override
    public RenderLayer getRenderLayer() {
        return this.material == Material.WATER ? RenderLayer.TRANSLUCENT : RenderLayer.SOLID;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(LEVEL, Integer.valueOf(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((Integer) state.getValue(LEVEL)).intValue();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, LEVEL);
    }

    /**
     * The level of this liquid at pos, or -1 where a different material is.
     */
    protected int getPowerAt(BlockAccess worldIn, BlockPos pos) {
        BlockState state = worldIn.getBlockState(pos);
        return state.getBlock().getMaterial() == this.material ? ((Integer) state.getValue(LEVEL)).intValue() : -1;
    }

    protected void notifyNeighbors(World worldIn, BlockPos pos) {
        worldIn.notifyNeighborsOfStateChange(pos, this);
    }
}
