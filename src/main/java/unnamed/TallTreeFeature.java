/*
 * Grows a birch tree. It picks a height, checks that the space is clear, and requires grass, dirt
 * or farmland below. It then places four layers of leaves and a trunk. Returns false without
 * changing blocks when space or soil fails.
 */
package unnamed;

import java.util.Random;

public class TallTreeFeature extends AbstractTreeFeature {
    private boolean tall;

    public TallTreeFeature(boolean announce, boolean tall) {
        super(announce);
        this.tall = tall;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos position) {
        // Height is 5 to 7, and the tall variant adds 0 to 6, up to 13.
        int height = random.nextInt(3) + 5;

        if (tall) {
            height += random.nextInt(7);
        }

        boolean flag = true;

        // The base must be at least y 1, and the top plus one block must stay within 256.
        if (position.y() >= 1 && position.y() + height + 1 <= 256) {
            for (int y = position.y(); y <= position.y() + 1 + height; y++) {
                // The clearance radius is 0 at the base and 1 along the trunk.
                int radius = 1;

                if (y == position.y()) {
                    radius = 0;
                }

                // The top three checked levels, from height-1 to height+1 above the base, use
                // radius 2 where leaves spread.
                if (y >= position.y() + 1 + height - 2) {
                    radius = 2;
                }

                // Having flag in the loop conditions ends the scan once a blocked cell is found;
                // later y passes then exit their inner loops at once.
                for (int x = position.x() - radius; x <= position.x() + radius && flag; x++) {
                    for (int z = position.z() - radius; z <= position.z() + radius && flag; z++) {
                        if (y >= 0 && y < 256) {
                            BlockState state = world.getBlockState(new BlockPos(x, y, z));

                            if (!this.isReplaceable(state)) {
                                flag = false;
                            }
                        } else {
                            flag = false;
                        }
                    }
                }
            }

            if (!flag) {
                return false;
            } else {
                BlockState state = world.getBlockState(position.below());
                boolean isSoil = state.getBlock() == Blocks.GRASS || state.getBlock() == Blocks.DIRT || state.getBlock() == Blocks.FARMLAND;

                // Needs grass, dirt or farmland below, and a base below 255 minus height.
                if (isSoil && position.y() < 256 - height - 1) {
                    this.setDirt(world, position.below());

                    // Leaf layers run from height-3 to height above the base. radius = 1 - yy/2,
                    // with integer division toward zero, gives radius 2 at yy -3 and -2 and radius
                    // 1 at yy -1 and 0.
                    for (int y = position.y() - 3 + height; y <= position.y() + height; y++) {
                        int yy = y - (position.y() + height);
                        int radius = 1 - yy / 2;

                        for (int x = position.x() - radius; x <= position.x() + radius; x++) {
                            int xx = x - position.x();

                            for (int z = position.z() - radius; z <= position.z() + radius; z++) {
                                int zz = z - position.z();

                                // Corner cells at the layer's radius are never placed on the top
                                // layer and are kept on a coin flip on the lower ones.
                                if (Math.abs(xx) != radius || Math.abs(zz) != radius || random.nextInt(2) != 0 && yy != 0) {
                                    BlockPos pos = new BlockPos(x, y, z);
                                    state = world.getBlockState(pos);

                                    // Leaves only fill air or existing leaves, so solid blocks
                                    // already there stay.
                                    if (state.getMaterial() == Material.AIR || state.getMaterial() == Material.LEAVES) {
                                        this.setBlock(world, pos, Blocks.LEAVES, WoodType.BIRCH.getMetadata());
                                    }
                                }
                            }
                        }
                    }

                    // The trunk fills height cells up from the base and turns leaves into birch
                    // log, so it runs through the lower three leaf layers.
                    for (int y = 0; y < height; y++) {
                        state = world.getBlockState(position.up(y));

                        if (state.getMaterial() == Material.AIR || state.getMaterial() == Material.LEAVES) {
                            this.setBlock(world, position.up(y), Blocks.LOG, WoodType.BIRCH.getMetadata());
                        }
                    }

                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }
}
