/*
 * Grows a large spruce with a 2x2 trunk and a layered canopy that narrows toward the top. The tree
 * is placed only if canGenerate accepts the chosen height. The canopy is laid before the trunk, so
 * logs then overwrite any leaves inside the trunk. postProcess separately turns grass or dirt
 * around the trunk base into podzol in rounded patches.
 */
package unnamed;

import java.util.Random;

public class MegaSpruceTreeGenerator extends AbstractTreeFeature
{
    /**
     * Selects the taller canopy: leaf height then starts from minHeight instead of 3.
     */
    private boolean tall;
    
    public MegaSpruceTreeGenerator(final boolean notify, final boolean tall) {
        super(notify, 13, 15, WoodType.SPRUCE.getMetadata(), WoodType.SPRUCE.getMetadata());
        this.tall = tall;
    }
    
    @Override
    public boolean generate(final World world, final Random random, final BlockPos pos) {
        final int height = this.getTreeHeight(random);
        if (!this.canGenerate(world, random, pos, height)) {
            return false;
        }
        this.placeCanopy(world, pos.getX(), pos.getZ(), pos.getY() + height, 0, random);
        // 2x2 trunk; only air or leaves get replaced by logs
        for (int dy = 0; dy < height; ++dy) {
            Block block = world.getBlockState(pos.up(dy)).getBlock();
            if (block.getMaterial() == BlockProperties.AIR || block.getMaterial() == BlockProperties.LEAVES) {
                this.setBlock(world, pos.up(dy), Blocks.LOG, this.metadata);
            }
            // The three extra trunk columns stop one block below the top, so only the origin
            // column reaches the full height.
            if (dy < height - 1) {
                block = world.getBlockState(pos.offset(1, dy, 0)).getBlock();
                if (block.getMaterial() == BlockProperties.AIR || block.getMaterial() == BlockProperties.LEAVES) {
                    this.setBlock(world, pos.offset(1, dy, 0), Blocks.LOG, this.metadata);
                }
                block = world.getBlockState(pos.offset(1, dy, 1)).getBlock();
                if (block.getMaterial() == BlockProperties.AIR || block.getMaterial() == BlockProperties.LEAVES) {
                    this.setBlock(world, pos.offset(1, dy, 1), Blocks.LOG, this.metadata);
                }
                block = world.getBlockState(pos.offset(0, dy, 1)).getBlock();
                if (block.getMaterial() == BlockProperties.AIR || block.getMaterial() == BlockProperties.LEAVES) {
                    this.setBlock(world, pos.offset(0, dy, 1), Blocks.LOG, this.metadata);
                }
            }
        }
        return true;
    }
    
    private void placeCanopy(final World world, final int x, final int z, final int height, final int extra, final Random random) {
        // nextInt(5) adds 0 to 4, so without tall the canopy spans 3 to 7 layers above its base.
        final int leafHeight = random.nextInt(5) + (this.tall ? this.minHeight : 3);
        int lastRadius = 0;
        // Layers go from the bottom up, so relY falls to 0 at the top and the radius shrinks as
        // the loop climbs.
        for (int targetY = height - leafHeight; targetY <= height; ++targetY) {
            final int relY = height - targetY;
            // The radius grows with depth below the top; with leafHeight 4, relY 4 gives
            // floor(3.5) = 3, relY 2 gives floor(1.75) = 1, and relY 0 gives 0.
            final int radius = extra + MathUtil.floor(relY / (float)leafHeight * 3.5f);
            // When a layer repeats the radius of the layer below it, lies on an even y and is not
            // the top, it widens by one, which makes the canopy edge ragged.
            this.placeLeaves(world, new BlockPos(x, targetY, z), radius + ((relY > 0 && radius == lastRadius && (targetY & 0x1) == 0x0) ? 1 : 0));
            lastRadius = radius;
        }
    }
    
    @Override
    public void postProcess(final World world, final Random random, final BlockPos pos) {
        // The four patches sit around the corners of the 2x2 trunk, one block out diagonally from
        // the trunk's corner columns.
        this.placeRootsAt(world, pos.west().north());
        this.placeRootsAt(world, pos.east(2).north());
        this.placeRootsAt(world, pos.west().south(2));
        this.placeRootsAt(world, pos.east(2).south(2));
        for (int i = 0; i < 5; ++i) {
            // The value picks a cell in an 8x8 grid. Only border cells become patches, offset from
            // -3 to 4 around pos; for example 15 gives x 7 and z 1, a patch at pos.offset(4, 0,
            // -2). At most five extra patches result.
            final int offset = random.nextInt(64);
            final int x = offset % 8;
            final int z = offset / 8;
            if (x == 0 || x == 7 || z == 0 || z == 7) {
                this.placeRootsAt(world, pos.offset(-3 + x, 0, -3 + z));
            }
        }
    }
    
    private void placeRootsAt(final World world, final BlockPos pos) {
        for (int i = -2; i <= 2; ++i) {
            for (int j = -2; j <= 2; ++j) {
                // Skipping only the four corners of the 5x5 square leaves 21 columns, a rough
                // circle.
                if (Math.abs(i) != 2 || Math.abs(j) != 2) {
                    this.placeRootColumn(world, pos.offset(i, 0, j));
                }
            }
        }
    }
    
    // Turns the first grass or dirt block found going down into podzol
    private void placeRootColumn(final World world, final BlockPos pos) {
        // The scan runs from two blocks above pos to three below. Above or at pos level it passes
        // through any block, but below that level it stops at the first non-air block that is not
        // grass or dirt.
        for (int i = 2; i >= -3; --i) {
            final BlockPos placePos = pos.up(i);
            final Block block = world.getBlockState(placePos).getBlock();
            if (block == Blocks.GRASS || block == Blocks.DIRT) {
                // Grass and dirt alike become dirt with the podzol metadata.
                this.setBlock(world, placePos, Blocks.DIRT, DirtType.PODZOL.getMetadata());
                break;
            }
            if (block.getMaterial() != BlockProperties.AIR && i < 0) {
                break;
            }
        }
    }
}
