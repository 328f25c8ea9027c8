package unnamed;

import java.util.Random;

/**
 * Base of the leaves blocks. DECAYABLE is false for leaves a player placed; CHECK_DECAY marks
 * leaves whose tree may have gone, to be looked at on the next random tick.
 */
public abstract class BlockLeaves extends Block {
    public static final BooleanProperty DECAYABLE = BooleanProperty.create("decayable");
    public static final BooleanProperty CHECK_DECAY = BooleanProperty.create("check_decay");

    protected BlockLeaves() {
        super(Material.LEAVES);
        this.setTickRandomly(true);
        this.setCreativeTabs(CreativeTabs.DECORATIONS);
        this.setBlockHardness(0.2F);
        this.setLightOpacity(1);
        this.setSoundType(grassSound);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public RenderLayer getRenderLayer() {
        return RenderLayer.CUTOUT_MIPPED;
    }

    @Override
    public int quantityDropped(Random random) {
        return random.nextInt(20) == 0 ? 1 : 0;
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        return Item.getItemFromBlock(Blocks.SAPLING);
    }

    /**
     * The wood type of leaves with the given meta.
     */
    public abstract WoodType getLeafType(int meta);

    /**
     * Called when leaves decay; the oak leaves drop apples here.
     */
    protected void onLeafUpdate(World worldIn, BlockPos pos, BlockState state, int chance) {
    }

    /**
     * One in this many decaying leaves drops a sapling.
     */
    protected int getLeafDropBase(BlockState state) {
        return 20;
    }
}
