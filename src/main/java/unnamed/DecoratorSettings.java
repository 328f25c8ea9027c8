package unnamed;

/**
 * The world options the biome decorator reads: for each ore and deposit, the veins placed per
 * chunk, the heights they go between and the size of a vein. The tree states no defaults, so an
 * option the world leaves out is 0.
 */
public class DecoratorSettings {
    public int coalCount;
    public int coalMinY;
    public int coalMaxY;
    public int coalVeinSize;
    public int ironCount;
    public int ironMinY;
    public int ironMaxY;
    public int ironVeinSize;
    public int redstoneCount;
    public int redstoneMinY;
    public int redstoneMaxY;
    public int redstoneVeinSize;
    public int goldCount;
    public int goldMinY;
    public int goldMaxY;
    public int goldVeinSize;
    public int dirtCount;
    public int dirtMinY;
    public int dirtMaxY;
    public int dirtVeinSize;
    public int emeraldCount;
    public int emeraldMinY;
    public int emeraldMaxY;
    public int emeraldVeinSize;
    public int diamondCount;
    public int diamondMinY;
    public int diamondMaxY;
    public int diamondVeinSize;
    public int clayCount;
    public int clayMinY;
    public int clayMaxY;
    public int clayVeinSize;
    public int lapisCount;
    public int lapisMinY;
    public int lapisMaxY;
    public int lapisVeinSize;
    public int flowerCount;
    public int flowerMinY;
    public int flowerMaxY;
    public int flowerVeinSize;
    public int mushroomCount;
    public int mushroomMinY;
    public int mushroomMaxY;
    public int mushroomVeinSize;
}
