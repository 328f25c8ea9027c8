/*
 * Builds a variant biome from another one: the constructor copies the source's color, name,
 * blocks, climate and spawn lists, then raises base height and height variation. Generation,
 * rarity, position, class, matching and group queries are forwarded to the wrapped biome, so the
 * variant behaves like its source apart from the copied and adjusted fields.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Random;

/**
 * Wraps another biome (a mutation of it). It copies the other biome's state once at construction
 * and forwards generation calls to it.
 */
public class DelegateLayer
extends Biome {
    /**
     * Set once in the constructor and used by every forwarding method below.
     */
    protected Biome delegate;

    public DelegateLayer(int j, Biome entitylayer) {
        super(j);
        this.delegate = entitylayer;
        this.setColor(entitylayer.color, true);
        // The name gets a suffix, so a source named "Plains" yields "Plains M".
        this.name = entitylayer.name + " M";
        this.topBlock = entitylayer.topBlock;
        this.fillerBlock = entitylayer.fillerBlock;
        this.foliageColor = entitylayer.foliageColor;
        this.baseHeight = entitylayer.baseHeight;
        this.heightVariation = entitylayer.heightVariation;
        this.temperature = entitylayer.temperature;
        this.rainfall = entitylayer.rainfall;
        this.scale = entitylayer.scale;
        this.waterColor = entitylayer.waterColor;
        this.enableRain = entitylayer.enableRain;
        // Guava copies each spawn list into a new list, so adding or removing entries here leaves
        // the source's lists unchanged, though the entries themselves are shared.
        this.monsterSpawns = Lists.newArrayList(entitylayer.monsterSpawns);
        this.creatureSpawns = Lists.newArrayList(entitylayer.creatureSpawns);
        this.waterSpawns = Lists.newArrayList(entitylayer.waterSpawns);
        this.ambientSpawns = Lists.newArrayList(entitylayer.ambientSpawns);
        this.temperature = entitylayer.temperature;
        this.rainfall = entitylayer.rainfall;
        // These set the final values: a source base height of 0.125 becomes 0.225, and a height
        // variation of 0.05 becomes 0.25.
        this.baseHeight = entitylayer.baseHeight + 0.1f;
        this.heightVariation = entitylayer.heightVariation + 0.2f;
    }

    @Override
    public void decorate(World world, Random random, BlockPos blockPos) {
        // Passes this wrapper, not the delegate, as the biome argument to the delegate's
        // decorator.
        this.delegate.decorator.decorate(world, random, this, blockPos);
    }

    @Override
    public void generateAt(World world, Random random, ChunkPrimer buffer, int i, int j, double d) {
        this.delegate.generateAt(world, random, buffer, i, j, d);
    }

    @Override
    public float getRarity() {
        return this.delegate.getRarity();
    }

    @Override
    public Feature randomPosition(Random random) {
        return this.delegate.randomPosition(random);
    }

    @Override
    public int offsetPosition(BlockPos blockPos) {
        return this.delegate.offsetPosition(blockPos);
    }

    @Override
    public int isValidPosition(BlockPos blockPos) {
        return this.delegate.isValidPosition(blockPos);
    }

    /**
     * The class and match queries forward too, so the wrapper answers them exactly as its source
     * does.
     */
    @Override
    public Class getBiomeClass() {
        return this.delegate.getBiomeClass();
    }

    @Override
    public boolean matchesBiome(Biome entitylayer) {
        return this.delegate.matchesBiome(entitylayer);
    }

    @Override
    public BiomeGroup getLayer() {
        return this.delegate.getLayer();
    }
}
