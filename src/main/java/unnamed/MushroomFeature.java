package unnamed;

import java.util.Random;

/** Scatters small mushrooms around a spot: each call picks brown or red and places it like BlockFeature does. */
public class MushroomFeature extends Feature {
    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        Block mushroom = random.nextBoolean() ? Blocks.BROWN_MUSHROOM : Blocks.RED_MUSHROOM;
        return new BlockFeature(mushroom).generate(world, random, pos);
    }
}
