/*
 * Builds a large log shape: it finds ground, then stacks a cone of shrinking circular layers
 * upward and a mirrored copy downward. Below that it drops columns of logs toward y 50. Only air,
 * dirt and water (plus logs in the columns) are replaced.
 */
package unnamed;

import java.util.Random;

public class BigTreeFeature extends Feature {
    @Override
    public boolean generate(World world, Random random, BlockPos position) {
        // Sinks through air to the first non-air block, but stops at y 2, so an all-air column
        // ends there.
        while (world.isAir(position) && position.y() > 2) {
            position = position.below();
        }

        // Still air here means the walk hit the y limit without finding ground, so nothing is
        // built.
        if (world.getBlockState(position).getBlock() == Blocks.AIR) {
            return false;
        } else {
            // The base is raised by 0 to 3, and height becomes 7 to 10.
            position = position.up(random.nextInt(4));
            int height = random.nextInt(4) + 7;
            // height/4 is 1 or 2, so width is 1 to 3; height 9 gives width 2 or 3.
            int width = height / 4 + random.nextInt(2);

            // When width exceeds 1, a one-in-sixty roll lifts the base a further 10 to 39 blocks.
            if (width > 1 && random.nextInt(60) == 0) {
                position = position.up(10 + random.nextInt(30));
            }

            BlockState state;
            boolean b1;
            int offsetY;
            boolean b2;

            for (int layer = 0; layer < height; ++layer) {
                // f is the layer's radius, shrinking linearly from width; width 2, height 8, layer
                // 2 gives f 1.5 and ceil 2.
                float f = (1.0F - (float) layer / (float) height) * (float) width;
                int ceil = MathHelper.ceil(f);

                for (int x = -ceil; x <= ceil; ++x) {
                    float aa = (float) MathHelper.abs(x) - 0.25F;

                    for (int z = -ceil; z <= ceil; ++z) {
                        float bb = (float) MathHelper.abs(z) - 0.25F;

                        // Keeps the centre and cells whose distances, each pulled in by 0.25, fall
                        // within radius f; cells on the square's border pass only 75% of the time.
                        // For f 1.5, x 1, z 1 gives 1.125 ≤ 2.25, so it is kept.
                        if ((x == 0 && z == 0 || aa * aa + bb * bb <= f * f) && (x != -ceil && x != ceil && z != -ceil && z != ceil || random.nextFloat() <= 0.75F)) {
                            state = world.getBlockState(position.offset(x, layer, z));

                            b1 = state.getMaterial() == Material.AIR || state.getBlock() == Blocks.DIRT || state.getBlock() == Blocks.AIR || state.getBlock() == Blocks.WATER;

                            if (b1) {
                                setBlock(world, position.offset(x, layer, z), Blocks.LOG);
                            }

                            // The mirror below the base skips layer 0, which the upward pass
                            // already covered, and layers whose ceil is 1 or less.
                            if (layer != 0 && ceil > 1) {
                                state = world.getBlockState(position.offset(x, -layer, z));

                                b2 = state.getMaterial() == Material.AIR || state.getBlock() == Blocks.DIRT || state.getBlock() == Blocks.AIR || state.getBlock() == Blocks.WATER;

                                if (b2) {
                                    setBlock(world, position.offset(x, -layer, z), Blocks.LOG);
                                }
                            }
                        }
                    }
                }
            }

            // Clamps width-1 into 0..1, so the columns under the base form one block or a 3x3
            // square.
            int radius = width - 1;

            if (radius < 0) {
                radius = 0;
            } else if (radius > 1) {
                radius = 1;
            }

            for (int x = -radius; x <= radius; ++x) {
                for (int z = -radius; z <= radius; ++z) {
                    BlockPos pos = position.offset(x, -1, z);

                    // Edge-centre cells start with a 50-step budget and corners with 0 to 4, so
                    // corner columns break up early.
                    offsetY = 50;

                    if (Math.abs(x) == 1 && Math.abs(z) == 1) {
                        offsetY = random.nextInt(5);
                    }

                    // Stops at y 50 or at any block other than air, dirt, water or log; logs count
                    // so a column passes through the shape's own logs.
                    while (pos.y() > 50) {
                        state = world.getBlockState(pos);

                        b2 = state.getMaterial() == Material.AIR || state.getBlock() == Blocks.DIRT || state.getBlock() == Blocks.AIR || state.getBlock() == Blocks.WATER || state.getBlock() == Blocks.LOG;

                        if (!b2) {
                            break;
                        }

                        setBlock(world, pos, Blocks.LOG);

                        pos = pos.below();

                        --offsetY;

                        // When the budget runs out, the column skips 1 to 5 unchecked cells and
                        // resumes with a new 0 to 4 budget, leaving gaps.
                        if (offsetY <= 0) {
                            pos = pos.down(random.nextInt(5) + 1);

                            offsetY = random.nextInt(5);
                        }
                    }
                }
            }

            return true;
        }
    }
}
