/*
 * Grows a tree with a two-by-two trunk. Once the drawn height passes ensureGrowable, it lays a
 * three-layer crown above the trunk top. It then walks downward adding slanted log branches tipped
 * with leaves, and finally fills the trunk columns with logs, scattering vines on their outer
 * faces.
 */
package unnamed;

import java.util.Random;

public class BigTreeGenerator extends AbstractTreeFeature
{
    public BigTreeGenerator(final boolean notify, final int minHeight, final int maxHeight, final int leafRadius, final int trunkHeight) {
        super(notify, minHeight, maxHeight, leafRadius, trunkHeight);
    }
    
    @Override
    public boolean generate(final World world, final Random random, final BlockPos center) {
        final int height = this.getHeight(random);
        // When this check fails, this method places nothing.
        if (!this.ensureGrowable(world, random, center, height)) {
            return false;
        }
        // placeCanopyColumn passes 5, 4 and 3 for the layers at offsets -2, -1 and 0 from the
        // block just above the trunk top.
        this.placeCanopyColumn(world, center.up(height), 2);
        // Branches start 2 to 5 blocks below the top and stop at half height; e.g. height 20 from
        // y 64 starts at 79 to 82 and ends once branchY drops to 74.
        int branchY = center.getY() + height - 2 - random.nextInt(4);
        while (branchY > center.getY() + height / 2) {
            final float angle = random.nextFloat() * 3.1415927f * 2.0f;
            int x = center.getX() + (int)(0.5f + MathHelper.cos(angle) * 4.0f);
            int z = center.getZ() + (int)(0.5f + MathHelper.sin(angle) * 4.0f);
            // Five logs step outward along the angle, rising from branchY-3 (j 0 and 1) to
            // branchY-2 (j 2 and 3) to branchY-1 (j 4); x and z end at the tip, where the leaves
            // are centred.
            for (int j = 0; j < 5; ++j) {
                x = center.getX() + (int)(1.5f + MathHelper.cos(angle) * j);
                z = center.getZ() + (int)(1.5f + MathHelper.sin(angle) * j);
                this.placeBlock(world, new BlockPos(x, branchY - 3 + j / 2, z), Blocks.log, this.metadata);
            }
            final int depth = 1 + random.nextInt(2);
            // Leaf layers span branchY-depth up to branchY, and the passed value grows by one per
            // layer downward, from 1 at branchY.
            for (int bottomY = branchY - depth, topY2 = branchY, y = bottomY; y <= topY2; ++y) {
                this.placeLeafLayer(world, new BlockPos(x, y, z), 1 - (y - topY2));
            }
            // The next branch is 2 to 5 blocks lower.
            branchY -= 2 + random.nextInt(4);
        }
        // Only the pos column reaches height-1, while the east, south-east and south columns stop
        // one block short. Vines skip y 0 and go only on outward faces, each with the mask named
        // for the direction back to the log.
        for (int y = 0; y < height; ++y) {
            final BlockPos pos = center.up(y);
            if (this.isReplaceable(world.getBlockState(pos).getBlock().getMaterial())) {
                this.placeBlock(world, pos, Blocks.log, this.metadata);
                if (y > 0) {
                    this.tryPlaceVine(world, random, pos.west(), RedstoneWire.eastMask);
                    this.tryPlaceVine(world, random, pos.north(), RedstoneWire.southMask);
                }
            }
            if (y < height - 1) {
                final BlockPos eastPos = pos.east();
                if (this.isReplaceable(world.getBlockState(eastPos).getBlock().getMaterial())) {
                    this.placeBlock(world, eastPos, Blocks.log, this.metadata);
                    if (y > 0) {
                        this.tryPlaceVine(world, random, eastPos.east(), RedstoneWire.westMask);
                        this.tryPlaceVine(world, random, eastPos.north(), RedstoneWire.southMask);
                    }
                }
                final BlockPos southEastPos = pos.south().east();
                if (this.isReplaceable(world.getBlockState(southEastPos).getBlock().getMaterial())) {
                    this.placeBlock(world, southEastPos, Blocks.log, this.metadata);
                    if (y > 0) {
                        this.tryPlaceVine(world, random, southEastPos.east(), RedstoneWire.westMask);
                        this.tryPlaceVine(world, random, southEastPos.south(), RedstoneWire.northMask);
                    }
                }
                final BlockPos southPos = pos.south();
                if (this.isReplaceable(world.getBlockState(southPos).getBlock().getMaterial())) {
                    this.placeBlock(world, southPos, Blocks.log, this.metadata);
                    if (y > 0) {
                        this.tryPlaceVine(world, random, southPos.west(), RedstoneWire.eastMask);
                        this.tryPlaceVine(world, random, southPos.south(), RedstoneWire.northMask);
                    }
                }
            }
        }
        return true;
    }
    
    /**
     * Leaves count as replaceable, so trunk logs overwrite leaves in their columns; any other
     * material keeps its block.
     */
    private boolean isReplaceable(final BlockProperties material) {
        return material == BlockProperties.AIR || material == BlockProperties.LEAVES;
    }
    
    private void tryPlaceVine(final World world, final Random random, final BlockPos pos, final int mask) {
        // Chance is 2/3, since nextInt(3) is 1 or 2 in two cases of three, and only air is ever
        // replaced.
        if (random.nextInt(3) > 0 && world.isAirBlock(pos)) {
            this.placeBlock(world, pos, Blocks.vine, mask);
        }
    }
    
    private void placeCanopyColumn(final World world, final BlockPos pos, final int flags) {
        for (int y = -2; y <= 0; ++y) {
            this.placeCrownLayer(world, pos.up(y), flags + 1 - y);
        }
    }
}
