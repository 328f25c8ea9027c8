package unnamed;

import java.util.Random;

/** Generates a tall round column of blocks with an entity and a cap block on top. */
public class HugeTreeFeature extends AbstractTreeFeature {
    /** The block the whole column has to stand on. */
    private Block block;

    /** Constructs the feature given the block it may be placed on. */
    public HugeTreeFeature(Block type) {
        super();
        block = type;
    }

    /** Generates the column into the provided world */
    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        if (world.canRespawnAt(pos) && world.getBlockState(pos.below()).getBlock() == this.block) {
            // Column height is 6 to 37 blocks and the footprint radius is 1 to 4.
            int height = random.nextInt(32) + 6;
            int radius = random.nextInt(4) + 1;
            // every block under the round footprint must be the required block
            for (int x = pos.getX() - radius; x <= pos.getX() + radius; ++x) {
                for (int z = pos.getZ() - radius; z <= pos.getZ() + radius; ++z) {
                    int dx = x - pos.getX();
                    int dz = z - pos.getZ();
                    // The +1 rounds the disk out: radius 1 allows a squared distance of 2, a full
                    // 3x3 square, and radius 2 allows 5, giving 21 cells.
                    if (dx * dx + dz * dz <= radius * radius + 1) {
                        if (world.getBlockState(new BlockPos(x, pos.getY() - 1, z)).getBlock() != this.block) {
                            return false;
                        }
                    }
                }
            }
            // Placement starts only after the whole footprint passed, so a rejected spot changes
            // nothing. Layers stop below y 256.
            for (int y = pos.getY(); y < pos.getY() + height && y < 256; ++y) {
                for (int x = pos.getX() - radius; x <= pos.getX() + radius; ++x) {
                    for (int z = pos.getZ() - radius; z <= pos.getZ() + radius; ++z) {
                        int dx = x - pos.getX();
                        int dz = z - pos.getZ();
                        if (dx * dx + dz * dz <= radius * radius + 1) {
                            world.setBlockState(new BlockPos(x, y, z), Blocks.logBlock.getDefaultStateOrNull(), 2);
                        }
                    }
                }
            }
            PillarEntity entity = new PillarEntity(world);
            // The entity stands at the block centre of the column top, in the cap block's layer,
            // with a random yaw.
            entity.setCenter(pos.getX() + 0.5F, pos.getY() + height, pos.getZ() + 0.5F, random.nextFloat() * 360.0F, 0.0F);
            world.addEntity(entity);
            world.setBlockState(pos.up(height), Blocks.capBlock.getDefaultStateOrNull(), 2);
            return true;
        } else {
            return false;
        }
    }
}
