package unnamed;

import com.google.common.collect.Lists;

import java.util.Random;

/**
 * Wraps another layer. It copies the other layer's state once at construction and forwards
 * generation calls to it.
 */
public class DelegateLayer
extends Layer {
    protected Layer delegate;

    public DelegateLayer(int j, Layer entitylayer) {
        super(j);
        this.delegate = entitylayer;
        this.setFlag(entitylayer.flags, true);
        this.canBeSteered = entitylayer.canBeSteered + " M";
        this.getColor = entitylayer.getColor;
        this.combatTracker = entitylayer.combatTracker;
        this.world = entitylayer.world;
        this.prevX = entitylayer.prevX;
        this.prevY = entitylayer.prevY;
        this.prevZ = entitylayer.prevZ;
        this.posX = entitylayer.posX;
        this.posY = entitylayer.posY;
        this.posZ = entitylayer.posZ;
        this.isEating = entitylayer.isEating;
        // These are fresh lists, so adding to or removing from them leaves the delegate's lists
        // unchanged. The elements themselves are shared.
        this.armorItems = Lists.newArrayList(entitylayer.armorItems);
        this.inventory = Lists.newArrayList(entitylayer.inventory);
        this.effects = Lists.newArrayList(entitylayer.effects);
        this.getEyeHeight = Lists.newArrayList(entitylayer.getEyeHeight);
        this.prevZ = entitylayer.prevZ;
        this.posX = entitylayer.posX;
        this.prevX = entitylayer.prevX + 0.1f;
        this.prevY = entitylayer.prevY + 0.2f;
    }

    @Override
    public void decorate(World world, Random random, BlockPos blockPos) {
        // Passes this wrapper, not the delegate, as the layer argument to the delegate's
        // decorator.
        this.delegate.decorator.decorate(world, random, this, blockPos);
    }

    @Override
    public void generateAt(World world, Random random, ChunkBuffer buffer, int i, int j, double d) {
        // Runs on the delegate, so the fields copied into this wrapper are not used here.
        this.delegate.generateAt(world, random, buffer, i, j, d);
    }

    @Override
    public float getRarity() {
        return this.delegate.getRarity();
    }

    @Override
    public Point randomPosition(Random random) {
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

    @Override
    public Class getBiomeClass() {
        return this.delegate.getBiomeClass();
    }

    @Override
    public boolean matchesBiome(Layer entitylayer) {
        return this.delegate.matchesBiome(entitylayer);
    }

    @Override
    public World getLayer() {
        return this.delegate.getLayer();
    }
}
