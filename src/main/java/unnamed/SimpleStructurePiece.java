/*
 * A VillageWell subclass that holds a BiomeProvider, a component list and a seed. At construction
 * it decides whether it is finished from the biome placement at its x, z position, then passes
 * that flag to the parent.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class SimpleStructurePiece extends VillageWell
{
    public BiomeProvider factory;
    public boolean finished;
    public int seed;
    public BoundingBox bounds;
    public List components;
    public List children = Lists.newArrayList();
    public List pending = Lists.newArrayList();

    /**
     * Leaves factory, bounds and components null and seed 0, so getFactory returns null on an
     * instance built this way.
     */
    public SimpleStructurePiece()
    {
    }

    public SimpleStructurePiece(BiomeProvider factory, int i1, Random random, int x, int z, List components, int seed)
    {
        super(null, 0, random, x, z);
        this.factory = factory;
        this.components = components;
        this.seed = seed;
        // Placement is resolved at height 0 with Biome.FW. Only a FINISHED or FINISHED_VARIANT
        // result marks the piece finished.
        Biome placement = factory.resolvePlacement(new BlockPos(x, 0, z), Biome.FW);
        this.finished = placement == Biome.FINISHED || placement == Biome.FINISHED_VARIANT;
        this.setFinished(this.finished);
    }

    public BiomeProvider getFactory()
    {
        return factory;
    }
}
