/*
 * A grass block that, on random server ticks, reverts to plain dirt when dark and covered, or
 * spreads onto nearby plain dirt when bright. SNOWY is not stored in metadata and is worked out
 * from the block above whenever the actual state is requested. Breaking it yields whatever plain
 * dirt would drop.
 */
package unnamed;

import java.util.Random;

public class GrassBlock extends Block {
    public static final BooleanProperty SNOWY = BooleanProperty.create("snowy");

    protected GrassBlock() {
        super(Material.GRASS);
        setDefaultState(this.blockState.getDefaultCombination().withProperty(SNOWY, false));
        setTickRandomly(true);
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public BlockState getActualState(BlockState state, BlockAccess access, BlockPos pos) {
        Block blockAbove = access.getBlockState(pos.above()).getBlock();
        // Recomputed on every call; the metadata is always 0, so this is the only place SNOWY gets
        // set.
        return state.withProperty(SNOWY, blockAbove == Blocks.SNOW_LAYER || blockAbove == Blocks.SNOW);
    }

    @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random random) {
        // World changes happen only when isRemote is false.
        if (!world.isRemote) {
            // Light below 4 above the block plus an above block with opacity over 2 turns the
            // grass into the DIRT variant.
            if (world.getLight(pos.above()) < 4 && world.getBlockState(pos.above()).getBlock().getLightOpacity() > 2) {
                world.setBlockState(pos, Blocks.DIRT.getDefaultStateOrNull().withProperty(BlockDirt.VARIANT, DirtType.DIRT));
            } else if (world.getLight(pos.above()) >= 9) {
                for (int i = 0; i < 4; ++i) {
                    // x and z offsets range from -1 to 1 and y from -3 to 1; for example,
                    // nextInt(5) returning 0 targets three blocks below.
                    BlockPos offsetPos = pos.offset(random.nextInt(3) - 1, random.nextInt(5) - 3, random.nextInt(3) - 1);
                    BlockState offsetState = world.getBlockState(offsetPos);
                    Block aboveBlock = world.getBlockState(offsetPos.above()).getBlock();

                    // Only the plain DIRT variant converts, and only with light of at least 4 and
                    // opacity of at most 2 above it.
                    if (offsetState.getBlock() == Blocks.DIRT
                    && offsetState.getValue(BlockDirt.VARIANT) == DirtType.DIRT
                    && world.getLight(offsetPos.above()) >= 4 && aboveBlock.getLightOpacity() <= 2) {
                        world.setBlockState(offsetPos, getDefaultStateOrNull());
                    }
                }
            }
        }
    }

    @Override
    public void animateTick(World world, BlockPos pos, BlockState state, Random random) {
        super.animateTick(world, pos, state, random);

        // A one-in-ten chance per call of a particle at a random x and z within the block, 1.1
        // above its base.
        if (random.nextInt(10) == 0) {
            world.spawnParticle(ParticleType.TOWN_AURA,
                    pos.getX() + random.nextFloat(),
                    pos.getY() + 1.1F,
                    pos.getZ() + random.nextFloat(),
                    0, 0, 0,
                    new int[0]);
        }
    }

    @Override
    public Item getItemDrop(BlockState state, Random random, int fortune) {
        return Blocks.DIRT.getItemDrop(Blocks.DIRT.getDefaultStateOrNull().withProperty(BlockDirt.VARIANT, DirtType.DIRT), random, fortune);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return 0;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, SNOWY);
    }
}
