/*
 * Grass-like block that spreads to nearby plain dirt in bright light, reverts to dirt under dark
 * opaque cover, and on bonemeal scatters tall grass and flowers by short random walks. SNOWY is
 * never stored, since metadata is always 0; getActualState recomputes it from the block above on
 * each read. Tint comes from the biome at the position, with a fixed default used for maps.
 */
package unnamed;

import java.util.Random;

public class SnowyGrassBlock extends Block implements Growable {

    public static final BooleanProperty SNOWY = BooleanProperty.create("snowy");

    protected SnowyGrassBlock() {
        super(Material.GRASS);
        this.setDefaultState(this.blockState.getBaseState().withProperty(SNOWY, false));
        this.setTickRandomly(true);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public BlockState getActualState(BlockState state, BlockAccess access, BlockPos pos) {
        Block block = access.getBlockState(pos.above()).getBlock();
        return state.withProperty(SNOWY, block == Blocks.SNOW_LAYER || block == Blocks.SNOW);
    }

    @Override
    public int getDefaultTint() { return GrassColorizer.lookupColor(0.5D, 1.0D); }
    @Override
    public int getMapColorIndex(BlockState state) { return this.getDefaultTint(); }
    @Override
    public int getColorMultiplier(BlockAccess access, BlockPos pos, int i) { return BiomeColorHelper.getGrassColor(access, pos); }

    @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random random) {
        if (!world.isRemote) {
            // Darkness (light below 4) under an opaque cover (opacity above 2) turns this block to
            // dirt, while light from 4 to 8 leaves it unchanged.
            if (world.getLightFromNeighbors(pos.above()) < 4 && world.getBlockState(pos.above()).getBlock().getLightOpacity() > 2) {
                world.setBlockState(pos, Blocks.DIRT.getDefaultStateOrNull());
            } else if (world.getLightFromNeighbors(pos.above()) >= 9) {
                for (int i = 0; i < 4; ++i) {
                    // Each of the four tries picks an offset of -1 to 1 on x and z and -3 to 1 on
                    // y.
                    BlockPos pos1 = pos.add(random.nextInt(3) - 1, random.nextInt(5) - 3, random.nextInt(3) - 1);
                    Block block = world.getBlockState(pos1.above()).getBlock();
                    BlockState state1 = world.getBlockState(pos1);

                    // Only plain-variant dirt converts, and only where its top gets light 4 or
                    // more and is not covered by a block with opacity above 2.
                    if (state1.getBlock() == Blocks.DIRT && state1.getValue(BlockDirt.VARIANT) == DirtType.DIRT && world.getLightFromNeighbors(pos1.above()) >= 4 && block.getLightOpacity() <= 2) {
                        world.setBlockState(pos1, Blocks.GRASS.getDefaultStateOrNull());
                    }
                }
            }
        }
    }

    @Override
    public Item pickTreeFeature(BlockState state, Random random, int i) {
        // Delegates to the dirt block with its plain variant, so this returns whatever plain dirt
        // would.
        return Blocks.DIRT.pickTreeFeature(Blocks.DIRT.getDefaultStateOrNull().withProperty(BlockDirt.VARIANT, DirtType.DIRT), random, i);
    }

    @Override
    public boolean canGrow(World world, BlockPos pos, BlockState state, boolean z) { return true; }
    @Override
    public boolean canBonemeal(World world, Random random, BlockPos pos, BlockState state) { return true; }

    @Override
    public void performBonemeal(World world, Random random, BlockPos pos, BlockState state) {
        BlockPos pos1 = pos.above();

        // There are 128 attempts, and attempt i walks i/16 steps, so attempts 0 to 15 take none
        // and attempts 112 to 127 take 7.
        for (int i = 0; i < 128; ++i) {
            BlockPos pos2 = pos1;
            int steps = 0;

            // random walk over grass; the farther the attempt, the longer the walk
            while (true) {
                if (steps < i / 16) {
                    // The y step is (-1..1) times (0..2), halved with truncation, so it is -1 or 1
                    // only when both draws are extreme and 0 otherwise: for example, -1*1/2 is 0.
                    pos2 = pos2.add(random.nextInt(3) - 1, (random.nextInt(3) - 1) * random.nextInt(3) / 2, random.nextInt(3) - 1);
                    // A step counts only if it lands on top of grass in a block whose
                    // canRenderInPass is false; otherwise control falls to the break and the
                    // attempt places nothing.
                    if (world.getBlockState(pos2.below()).getBlock() == Blocks.GRASS && !world.getBlockState(pos2).getBlock().canRenderInPass()) {
                        ++steps;
                        continue;
                    }
                } else if (world.getBlockState(pos2).getBlock().material == Material.AIR) {
                    // At the walk's end, an air block gets a flower one time in eight and tall
                    // grass otherwise, each only if canPlaceBlockAt allows it.
                    if (random.nextInt(8) == 0) {
                        FlowerType generator = world.getFlowerGenerator(pos2).pickFlower(random, pos2);
                        FlowerBlock flower = generator.getFlowerType().pickBlock();
                        BlockState flowerState = flower.getDefaultStateOrNull().withProperty(flower.getFlowerTypeProperty(), generator);

                        if (flower.canPlaceBlockAt(world, pos2, flowerState)) {
                            world.setBlockState(pos2, flowerState, 3);
                        }
                    } else {
                        BlockState grassState = Blocks.TALL_GRASS.getDefaultStateOrNull().withProperty(TallGrassPlant.TYPE, TallGrassType.GRASS);

                        if (Blocks.TALL_GRASS.canPlaceBlockAt(world, pos2, grassState)) {
                            world.setBlockState(pos2, grassState, 3);
                        }
                    }
                }
                break;
            }
        }

    }

    @Override
    public RenderLayer getRenderLayer() { return RenderLayer.CUTOUT_MIPPED; }

    @Override
    public int getMetaFromState(BlockState state) { return 0; }
    @Override
    protected BlockStateContainer createBlockState() { return new BlockStateContainer(this, SNOWY); }
}
