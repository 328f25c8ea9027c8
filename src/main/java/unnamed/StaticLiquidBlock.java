package unnamed;

import java.util.Random;

/**
 * Only blocks built with BlockProperties.FIRE are fireable; every other material starts and stays
 * non-fireable.
 */
public class StaticLiquidBlock extends LiquidBlock {
    protected StaticLiquidBlock(Material blockProperties) {
        super(blockProperties);

        this.setFireable(false);

        if (blockProperties == BlockProperties.FIRE) {
            this.setFireable(true);
        }
    }

    @Override
    public void neighborChanged(World worldIn, BlockPos pos, BlockState state, Block neighborBlock) {
        if (!canSurvive(worldIn, pos ,state)) {
            this.igniteFire(worldIn, pos, state);
        }
    }

    /**
     * Replaces this block with the block getFireBlock gives for this material, keeps the current
     * AGE, and schedules that block's update after tickRate ticks.
     */
    private void igniteFire(World worldIn, BlockPos pos, BlockState state) {
        FlowingLiquidBlock fireBlock = getFireBlock(this.material);

        worldIn.setBlockState(pos, fireBlock.getDefaultState().withProperty(AGE, state.getValue(AGE)), 2);
        worldIn.scheduleUpdate(pos, fireBlock, this.tickRate(worldIn));
    }

    @Override
    public void updateTick(World worldIn, BlockPos pos, BlockState state, Random rand) {
        if (this.material == BlockProperties.FIRE && worldIn.getGameRules().getBoolean("doFireTick")) {
            // Value is 0 to 2: 0 (one time in three) spreads at the same height, 1 or 2 is the
            // number of upward steps.
            int i = rand.nextInt(3);

            if (i > 0)
            {
                // Walks upward in random steps; air beside a flammable block catches fire, a solid block ends the walk
                BlockPos blockpos = pos;

                for (int j = 0; j < i; ++j)
                {
                    // Each step climbs exactly one block and drifts -1, 0 or +1 on x and z, so two
                    // steps end two blocks above.
                    blockpos = blockpos.offset(rand.nextInt(3) - 1, 1, rand.nextInt(3) - 1);
                    Block block1 = worldIn.getBlockState(blockpos).getBlock();

                    if (block1.material == BlockProperties.AIR)
                    {
                        if (this.hasFlammableNeighbor(worldIn, blockpos))
                        {
                            worldIn.setBlockState(blockpos, Blocks.FIRE.getDefaultState());
                            return;
                        }
                    }
                    else if (block1.material.isSolid())
                    {
                        return;
                    }
                }
            }
            else
            {
                // Tries three random spots at the same height and sets fire above flammable ones
                for (int k = 0; k < 3; ++k)
                {
                    BlockPos blockpos1 = pos.offset(rand.nextInt(3) - 1, 0, rand.nextInt(3) - 1);

                    // Fire is placed only where the spot above is air; several of the three tries
                    // may succeed.
                    if (worldIn.isAirBlock(blockpos1.above()) && this.isFlammable(worldIn, blockpos1))
                    {
                        worldIn.setBlockState(blockpos1.above(), Blocks.FIRE.getDefaultState());
                    }
                }
            }
        }
    }

    /**
     * Checks every Direction and stops at the first flammable neighbour.
     */
    protected boolean hasFlammableNeighbor(World worldIn, BlockPos pos) {
        for (Direction direction : Direction.values()) {
            if (this.isFlammable(worldIn, pos.relative(direction))) {
                return true;
            }
        }

        return false;
    }

    private boolean isFlammable(World worldIn, BlockPos pos) {
        return worldIn.getBlockState(pos).getBlock().getMaterial().isFlammable();
    }
}
