/*
 * A plains biome whose flower picks and decoration change with a large-scale noise value, giving
 * patches where flowers are denser and only tulips appear. The constructor sets climate and a
 * horse spawn entry, and writes tree, flower and grass counts into static Features fields.
 * decorate rewrites those same shared fields for each chunk before handing off to super.decorate.
 * createBiome builds the variant that also places sunflowers.
 */
package unnamed;

import java.util.Random;

public class SunflowerPlains extends Biome {
    protected boolean hasSunflowers;

    protected SunflowerPlains(int id) {
        super(id);
        this.setTemperatureRainfall(0.8F, 0.4F);
        this.setBiomeType(plainsType);
        BiomeRegistry.add(new SpawnEntry(Horse.class, 5, 2, 6));
        Features.treesPerChunk = -999;
        Features.flowersPerChunk = 4;
        Features.grassPerChunk = 10;
    }

    @Override
    public FlowerType getRandomFlower(Random random, BlockPos pos) {
        // Dividing block coordinates by 200 makes nearby positions share nearly the same noise, so
        // the tulip area below -0.8 forms broad patches.
        double noise = OctaveNoiseGenerator.getNoiseAt((double) pos.getX() / 200.0d, (double) pos.getZ() / 200.0d);
        if (noise < -0.8d) {
            // Each of the four tulips has a 1 in 4 chance.
            int tulip = random.nextInt(4);
            switch (tulip) {
                case 0:
                    return FlowerType.ORANGE_TULIP;
                case 1:
                    return FlowerType.RED_TULIP;
                case 2:
                    return FlowerType.PINK_TULIP;
                default:
                    return FlowerType.WHITE_TULIP;
            }
        } else {
            // Outside tulip patches, poppy, houstonia and oxeye daisy each come out 2 in 9 of the
            // time, and dandelion 1 in 3.
            if (random.nextInt(3) > 0) {
                int flower = random.nextInt(3);
                return flower == 0 ? FlowerType.POPPY : (flower == 1 ? FlowerType.HOUSTONIA : FlowerType.OXEYE_DAISY);
            } else {
                return FlowerType.DANDELION;
            }
        }
    }

    @Override
    public void decorate(World world, Random random, BlockPos pos) {
        // Uses the same threshold as getRandomFlower, sampled at the chunk corner plus 8 on x and
        // z.
        double noise = OctaveNoiseGenerator.getNoiseAt((double) (pos.getX() + 8) / 200.0d, (double) (pos.getZ() + 8) / 200.0d);
        if (noise < -0.8d) {
            // These static values are read by super.decorate at the end of this method, so they
            // must be set first.
            Features.flowersPerChunk = 15;
            Features.grassPerChunk = 5;
        } else {
            Features.flowersPerChunk = 4;
            Features.grassPerChunk = 10;
            FlowerGenerator.setBlock(Blocks2.GRASS);

            for (int i = 0; i < 7; ++i) {
                // Offsets of 8 to 23 on x and z; y is drawn below the column height plus 32, so a
                // height of 64 gives y from 0 to 95.
                int x = random.nextInt(16) + 8;
                int z = random.nextInt(16) + 8;
                int y = random.nextInt(world.getChunkAt(pos.offset(x, 0, z)).getHeight() + 32);
                FlowerGenerator.generate(world, random, pos.offset(x, y, z));
            }
        }

        // Only the instance built by createBiome has this flag set, and it gets ten sunflower
        // attempts spread like the grass above.
        if (this.hasSunflowers) {
            FlowerGenerator.setBlock(Blocks2.SUNFLOWER);

            for (int i = 0; i < 10; ++i) {
                int x = random.nextInt(16) + 8;
                int z = random.nextInt(16) + 8;
                int y = random.nextInt(world.getChunkAt(pos.offset(x, 0, z)).getHeight() + 32);
                FlowerGenerator.generate(world, random, pos.offset(x, y, z));
            }
        }

        super.decorate(world, random, pos);
    }

    @Override
    protected Biome createBiome(int id) {
        SunflowerPlains biome = new SunflowerPlains(id);
        biome.setName("Sunflower Plains");
        biome.hasSunflowers = true;
        biome.setColor(9286496);
        biome.color = 14273354;
        return biome;
    }
}
