package unnamed;

/**
 * The world options the biome decorator reads: for each ore and deposit, the veins placed per
 * chunk, the heights they go between and the size of a vein. An option the world leaves out keeps
 * its default: coal and iron common, the three stones of the ground (the decorator sows granite,
 * diorite and andesite under the gold, redstone and dirt options) in large veins, lapis and
 * diamonds rare and deep; emeralds, clay, flowers and mushrooms are not sown as veins (the hills
 * sow their own emeralds).
 */
public class DecoratorSettings {
    public int coalCount = 20;
    public int coalMinY = 0;
    public int coalMaxY = 128;
    public int coalVeinSize = 17;
    public int ironCount = 20;
    public int ironMinY = 0;
    public int ironMaxY = 64;
    public int ironVeinSize = 9;
    public int redstoneCount = 10;
    public int redstoneMinY = 0;
    public int redstoneMaxY = 80;
    public int redstoneVeinSize = 33;
    public int goldCount = 10;
    public int goldMinY = 0;
    public int goldMaxY = 80;
    public int goldVeinSize = 33;
    public int dirtCount = 10;
    public int dirtMinY = 0;
    public int dirtMaxY = 80;
    public int dirtVeinSize = 33;
    public int emeraldCount;
    public int emeraldMinY;
    public int emeraldMaxY;
    public int emeraldVeinSize;
    public int diamondCount = 1;
    public int diamondMinY = 0;
    public int diamondMaxY = 16;
    public int diamondVeinSize = 8;
    public int clayCount;
    public int clayMinY;
    public int clayMaxY;
    public int clayVeinSize;
    public int lapisCount = 1;
    public int lapisMinY = 0;
    public int lapisMaxY = 32;
    public int lapisVeinSize = 7;
    public int flowerCount;
    public int flowerMinY;
    public int flowerMaxY;
    public int flowerVeinSize;
    public int mushroomCount;
    public int mushroomMinY;
    public int mushroomMaxY;
    public int mushroomVeinSize;
}
