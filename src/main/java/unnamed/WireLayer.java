/*
 * Climbs a column from the start position until y reaches 128. In each air cell where a VINE can
 * attach, it places one facing the first horizontal direction that allows it. Each non-air cell
 * shifts the column sideways by up to 3 blocks on each horizontal axis before the climb goes on.
 */
package unnamed;

import java.util.Random;

public class WireLayer extends Feature {

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        while (pos.getY() < 128) {
            if (world.isAir(pos)) {
                //Test all 4 directions for a block placement
                for (Direction direction : Plane.HORIZONTAL.directions()) {
                    if (Blocks.VINE.canPlace(world, pos, direction)) {
                        // Only the side property of the direction that was found is set true, so
                        // each placed vine clings to a single face.
                        world.setBlock(pos, Blocks.VINE.getDefaultStateOrNull()
                            .setValue(RedstoneWire.north, direction == Direction.NORTH)
                            .setValue(RedstoneWire.east, direction == Direction.EAST)
                            .setValue(RedstoneWire.south, direction == Direction.SOUTH)
                            .setValue(RedstoneWire.west, direction == Direction.WEST), 2);
                        break;
                    }
                }
            } else {
                //Shift horizontally
                pos = pos.offset(random.nextInt(4) - random.nextInt(4), 0, random.nextInt(4) - random.nextInt(4));
            }
            // This runs after both branches, so every pass rises one block and the loop cannot
            // stall; a start at y 128 or higher places nothing.
            pos = pos.above();
        }
        return true;
    }
}
