package unnamed;

import java.util.Random;

/**
 * Places two-block plants around a spot for the biome being decorated: setFlower picks the kind,
 * then each place call makes 64 tries near the spot and puts the plant where there is air and it
 * can stand. The kind is shared by all biomes; each biome sets it before placing.
 */
public class FlowerGenerator {
    private static Blocks2 type = Blocks2.GRASS;

    protected FlowerGenerator() {
    }

    public static void setFlower(Blocks2 kind) {
        type = kind;
    }

    public static void setBlock(Blocks2 kind) {
        setFlower(kind);
    }

    /** Whether at least one plant was placed. */
    public static boolean place(World world, Random random, BlockPos pos) {
        boolean placed = false;
        for (int i = 0; i < 64; ++i) {
            BlockPos target = pos.offset(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if (world.isAirBlock(target) && target.getY() < 254 && Blocks.DOUBLE_PLANT.canPlaceAt(world, target)) {
                Blocks.DOUBLE_PLANT.setPlantType(world, target, type, 2);
                placed = true;
            }
        }
        return placed;
    }

    public static boolean generate(World world, Random random, BlockPos pos) {
        return place(world, random, pos);
    }

    public static boolean generateAt(World world, Random random, BlockPos pos) {
        return place(world, random, pos);
    }
}
