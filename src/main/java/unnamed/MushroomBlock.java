/*
 * Spreads on random ticks and grows into a larger feature with bonemeal. updateTick counts
 * matching blocks nearby, takes a short random walk and places a copy, testing isSupported at each
 * step; bonemeal goes through canUseBonemeal, then shouldGrow, then grow.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

public class MushroomBlock extends FencePostBlock implements Growable {

    protected MushroomBlock() {
        // Half-width 0.2 around the centre, so x and z span 0.3 to 0.7 and the height is 0.4.
        float f = 0.2F;
        setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, f * 2.0F, 0.5F + f);
        setTickRandomly(true);
    }

    @Override
    public void updateTick(World world, BlockPos blockpos, BlockState state, Random random) {
        if (random.nextInt(25) == 0) {
            // Every match in the box between corners -4,-1,-4 and +4,+1,+4 lowers i, and the fifth
            // match ends the tick without spreading; if the box covers the origin, this plant
            // counts as one of them.
            int i = 5;
            int j = 1;
            Iterator iterator = BlockPos.betweenClosed2(blockpos.offset(-4, -1, -4), blockpos.offset(4, 1, 4))
                .iterator();
            // Stop spreading once enough of this block are nearby
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                BlockPos blockpos1 = (BlockPos) iterator.next();
                if (world.getBlockState(blockpos1).getBlock() == this) {
                    --i;
                    if (i <= 0) {
                        return;
                    }
                }
            } while (true);
            // Each axis offset is -1 to 1; for y, nextInt(2)-nextInt(2) gives 0 half the time and
            // -1 or +1 a quarter of the time each.
            BlockPos blockpos2 = blockpos.offset(random.nextInt(3) - 1, random.nextInt(2) - random.nextInt(2), random
                .nextInt(3) - 1);
            // Each loaded, empty, supported candidate becomes the new origin, so growth can walk up to
            // four hops away. A rejected hop redraws from the last accepted spot.
            for (int k = 0; k < 4; k++) {
                if (world.isBlockLoaded(blockpos2) && world.isAirBlock(blockpos2) && isSupported(world, blockpos2, getDefaultState())) {
                    blockpos = blockpos2;
                }
                blockpos2 = blockpos.offset(random.nextInt(3) - 1, random.nextInt(2) - random.nextInt(2), random
                    .nextInt(3) - 1);
            }
            // The candidate drawn on the last pass is placed only if it passes the same three
            // tests.
            if (world.isBlockLoaded(blockpos2) && world.isAirBlock(blockpos2) && isSupported(world, blockpos2, getDefaultState())) {
                world.setBlockState(blockpos2, getDefaultState(), 2);
            }
        }
    }

    @Override
    public boolean canPlaceAt(World world, BlockPos blockpos) {
        return super.canPlaceAt(world, blockpos) && isSupported(world, blockpos, getDefaultState());
    }

    @Override
    protected boolean isSupportBlock(Block block) {
        return block.isOpaqueCube();
    }

    @Override
    public boolean isSupported(World world, BlockPos blockpos, BlockState blockstate) {
        // Outside heights 0 to 255 nothing is supported. Inside, the block below decides:
        // GHAST_TEAR or podzol dirt always supports, and anything else needs light under 13 here
        // and an opaque cube below.
        if (blockpos.getY() >= 0 && blockpos.getY() < 256) {
            BlockState blockstate1 = world.getBlockState(blockpos.below());
            if (blockstate1.getBlock() == Blocks.GHAST_TEAR) return true;
            else if (blockstate1.getBlock() == Blocks.DIRT && blockstate1.getValue(BlockDirt.VARIANT) == DirtType.PODZOL)
                return true;
            else
                return world.getLight(blockpos) < 13 && isSupportBlock(blockstate1.getBlock());
        } else {
            return false;
        }
    }

    public boolean growMushroom(World world, BlockPos blockpos, BlockState blockstate, Random random) {
        // Cleared first so the feature can build through this spot; if no feature applies or
        // generate fails, the original state is put back and false is returned.
        world.setBlockToAir(blockpos);
        Feature worldgenerator = null;
        if (this == Blocks.BROWN_MUSHROOM) worldgenerator = new HugeMushroomFeature(0);
        else if (this == Blocks.RED_MUSHROOM) worldgenerator = new HugeMushroomFeature(1);
        if (worldgenerator != null && worldgenerator.generate(world, random, blockpos)) {
            return true;
        } else {
            world.setBlockState(blockpos, blockstate, 3);
            return false;
        }
    }

    @Override
    public boolean canUseBonemeal(World world, BlockPos blockpos, BlockState blockstate, boolean flag) {
        return true;
    }

    @Override
    public boolean shouldGrow(World world, Random random, BlockPos blockpos, BlockState blockstate) {
        // Each bonemeal use has a 40% chance to grow.
        return (double) random.nextFloat() < 0.4D;
    }

    @Override
    public void grow(World world, Random random, BlockPos blockpos, BlockState blockstate) {
        growMushroom(world, blockpos, blockstate, random);
    }
}
