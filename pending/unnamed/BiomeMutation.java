package unnamed;

import com.google.common.collect.Lists;

import java.util.Random;

/**
 * A variant of a biome registered under its own id. It starts as a copy of the base biome's
 * colours, blocks, climate and creatures, a little higher and rougher, named after the base with
 * " M", and is decorated by the base biome's decorator.
 */
public class BiomeMutation extends Biome {
    protected final Biome base;

    public BiomeMutation(int id, Biome base) {
        super(id);
        this.base = base;
        this.setColor(base.color, true);
        this.name = base.name + " M";
        this.topBlock = base.topBlock;
        this.fillerBlock = base.fillerBlock;
        this.foliageColor = base.foliageColor;
        this.waterColor = base.waterColor;
        this.temperature = base.temperature;
        this.rainfall = base.rainfall;
        this.baseHeight = base.baseHeight + 0.1F;
        this.heightVariation = base.heightVariation + 0.2F;
        this.scale = base.scale;
        this.monsterSpawns = Lists.newArrayList(base.monsterSpawns);
        this.creatureSpawns = Lists.newArrayList(base.creatureSpawns);
        this.waterSpawns = Lists.newArrayList(base.waterSpawns);
        this.ambientSpawns = Lists.newArrayList(base.ambientSpawns);
    }

    @Override
    public void decorate(World world, Random random, BlockPos pos) {
        this.base.decorator.decorate(world, random, this, pos);
    }
}
