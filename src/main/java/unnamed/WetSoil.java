/*
 * A ground block with a WET boolean stored in metadata bit 0. When the block is added or a
 * neighbour changes, a dry block runs spreadWetness, which fills nearby air with farmland. If
 * anything was placed, the block switches itself to wet and plays an event using the dirt block
 * id. While wet, it spawns drip particles on random faces that are not solid, except the top face.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class WetSoil extends Block {
    public static final BooleanProperty WET = BooleanProperty.create("wet");

    protected WetSoil() {
        super(BlockProperties.ground);
        this.setDefaultState(blockState.getDefaultCombination().withProperty(WET, Boolean.valueOf(false)));
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public int getWetValue(BlockState state) {
        return ((Boolean)state.getValue(WET)).booleanValue() ? 1 : 0;
    }

    @Override
    public void onBlockAdded(World worldIn, BlockPos pos, BlockState state) {
        this.updateWetness(worldIn, pos, state);
    }

    @Override
    public void neighborChanged(World worldIn, BlockPos pos, BlockState state, Block neighborBlock) {
        this.updateWetness(worldIn, pos, state);
        super.neighborChanged(worldIn, pos, state, neighborBlock);
    }

    protected void updateWetness(World worldIn, BlockPos pos, BlockState state) {
        // Wet blocks skip the flood completely. A dry block only becomes wet if at least one air
        // cell was filled.
        if (!((Boolean)state.getValue(WET)).booleanValue() && this.spreadWetness(worldIn, pos)) {
            // The state is set with flag 2, the same flag the flood uses for the farmland it
            // places.
            worldIn.setBlockState(pos, state.withProperty(WET, Boolean.valueOf(true)), 2);
            worldIn.playEvent(2001, pos, Block.getIdFromBlock(Blocks.DIRT));
        }
    }

    // Breadth-first over neighbours up to 6 steps away, stopping once more than 64 blocks were replaced
    private boolean spreadWetness(World worldIn, BlockPos pos) {
        LinkedList<Tuple<BlockPos, Integer>> linkedlist = Lists.newLinkedList();
        ArrayList<BlockPos> arraylist = Lists.newArrayList();
        // The search starts at this block at depth 0. Each queue entry pairs a position with its
        // distance from the start.
        linkedlist.add(new Tuple(pos, Integer.valueOf(0)));
        int i = 0;

        while(!linkedlist.isEmpty()) {
            Tuple<BlockPos, Integer> pair = (Tuple)linkedlist.poll();
            BlockPos blockpos = (BlockPos)pair.getFirst();
            int j = ((Integer)pair.getSecond()).intValue();

            for(Direction direction : Direction.values()) {
                BlockPos blockpos1 = blockpos.relative(direction);
                // Only neighbours made of air are filled. Because a filled cell is no longer air,
                // it is never filled twice and never queued twice.
                if (worldIn.getBlockState(blockpos1).getBlock().getMaterial() == BlockProperties.air) {
                    worldIn.setBlockState(blockpos1, Blocks.FARMLAND.getDefaultStateOrNull(), 2);
                    arraylist.add(blockpos1);
                    ++i;
                    // Cells at depth 6 are still filled but not expanded, so the flood reaches at
                    // most 7 steps from the start.
                    if (j < 6) {
                        linkedlist.add(new Tuple(blockpos1, Integer.valueOf(j + 1)));
                    }
                }
            }

            // The limit is checked only after all six directions of a cell are done. Starting from
            // 64, one cell can therefore push the count as high as 70.
            if (i > 64) {
                break;
            }
        }

        // Neighbour notifications wait until the whole flood is placed, so no updates fire while
        // the queue is still being processed.
        for(BlockPos blockpos2 : arraylist) {
            worldIn.notifyNeighborsOfStateChange(blockpos2, Blocks.FARMLAND);
        }

        if (i > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void getSubBlocks(Item itemIn, CreativeTabs tab, List list) {
        list.add(new ItemStack(itemIn, 1, 0));
        list.add(new ItemStack(itemIn, 1, 1));
    }

    @Override
    public BlockState getBlockById(int meta) {
        // Only the lowest bit of the metadata is read: meta 3 gives wet, meta 2 gives dry.
        return this.getDefaultStateOrNull().withProperty(WET, Boolean.valueOf((meta & 1) == 1));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((Boolean)state.getValue(WET)).booleanValue() ? 1 : 0;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, WET);
    }

    @Override
    public void randomDisplayTick(World world, BlockPos pos, BlockState state, Random rand) {
        // A face is chosen at random. Nothing spawns if it is the top face or if the adjacent
        // block is solid.
        if ((Boolean)state.getValue(WET)) {
            Direction enumfacing = Direction.random(rand);
            if (enumfacing != Direction.UP && !World.isSolidAt(world, pos.relative(enumfacing))) {
                double d0 = (double)pos.getX();
                double d1 = (double)pos.getY();
                double d2 = (double)pos.getZ();
                double d3;
                double d4;
                double d5;
                // For the bottom face the particle sits just below the block, at a random X and Z.
                if (enumfacing == Direction.DOWN) {
                    d3 = d1 - 0.05D;
                    d4 = d0 + rand.nextDouble();
                    d5 = d2 + rand.nextDouble();
                } else {
                    // For a side face the height is random in the lower 0.8 of the block. The
                    // particle is placed on the chosen face, at 1.0 for east and south or 0.05 for
                    // west and north, at a random position along that face.
                    d3 = d1 + rand.nextDouble() * 0.8D;
                    if (enumfacing.getAxis() == Axis.X) {
                        d5 = d2 + rand.nextDouble();
                        if (enumfacing == Direction.EAST) {
                            d4 = d0 + 1.0D;
                        } else {
                            d4 = d0 + 0.05D;
                        }
                    } else {
                        d4 = d0 + rand.nextDouble();
                        if (enumfacing == Direction.SOUTH) {
                            d5 = d2 + 1.0D;
                        } else {
                            d5 = d2 + 0.05D;
                        }
                    }
                }

                world.spawnParticle(ParticleType.DRIP_WATER, d4, d3, d5, 0.0D, 0.0D, 0.0D, new int[0]);
            }
        }

    }
}
