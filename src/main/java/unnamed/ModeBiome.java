package unnamed;

import java.util.Random;

public class ModeBiome extends Biome
{
	private Feature stoneFeature;
	private AltSubBiome altBiome;
	
	private int MODE_DEFAULT = 0;
	private int MODE_ALT = 1;
	private int MODE_PEAK = 2;
	
	private int mode;
	
	protected ModeBiome(int id, boolean alternate)
	{
		super(id);
		
		mode = MODE_DEFAULT;
		
		stoneFeature = new OreVeinGenerator(BlockTypes.veinBlock.defaultState().withProperty(VeinBlock.VARIANT, VeinType.STONE), 9);
		altBiome = new AltSubBiome(false);
		
		if(alternate)
		{
			decorator.treeCount = 3;
			mode = MODE_ALT;
		}
	}
	
	@Override
    public Feature pickSubBiome(final Random random)
	{
        // Two times in three the alt sub-biome is used; otherwise the parent picks.
        return random.nextInt(3) > 0 ? altBiome : super.pickSubBiome(random);
    }
	
	@Override
    public void decorate(World world, Random random, BlockPos pos)
    {
        super.decorate(world, random, pos);

        // Between 3 and 8 ore attempts per call, each only replacing base blocks.
        int pInt = 3 + random.nextInt(6);

        for (int i = 0; i < pInt; ++i)
        {
            // X and Z stay within a 16-block span; heights run from 4 to 31.
            BlockPos orePos = pos.add(random.nextInt(16), random.nextInt(28) + 4, random.nextInt(16));

            if (world.getState(orePos).getBlock() == BlockTypes.baseBlock)
            {
                world.setBlock(orePos, BlockTypes.oreBlock.defaultState(), 2);
            }
        }

        for (int i = 0; i < 7; ++i)
        {
        	int offsetX = random.nextInt(16);
        	int offsetY = random.nextInt(64);
        	int offsetZ = random.nextInt(16);
            stoneFeature.generate(world, random, pos.add(offsetX, offsetY, offsetZ));
        }
    }
	
	@Override
	public void setSurfaceBlocks(World world, Random random, ChunkPrimer chunk, int x, int y, double noise)
	{
        topBlock = BlockTypes.surfaceBlock.defaultState();
        fillerBlock = BlockTypes.fillerBlock.defaultState();

        // Peak mode is tested first, so very low or very high noise takes precedence over the
        // base-block case.
        if ((noise < -1.0D || noise > 2.0D) && mode == MODE_PEAK)
        {
            topBlock = BlockTypes.peakBlock.defaultState();
            fillerBlock = BlockTypes.peakBlock.defaultState();
        }
        else if (noise > 1.0D && mode != MODE_ALT)
        {
            topBlock = BlockTypes.baseBlock.defaultState();
            fillerBlock = BlockTypes.baseBlock.defaultState();
        }

        generateSurface(world, random, chunk, x, y, noise);
	}
	
	// Turns this biome into the " M" variant of the given biome
	private ModeBiome applyMutation(Biome biome)
    {
		// The mutation takes colour, height and climate from the source biome, adds " M" to its
		// name and switches to peak surfaces.
		mode = MODE_PEAK;
        setColor(biome.color, true);
        setName(biome.name + " M");
        setHeight(new Height(biome.baseHeight, biome.heightVariation));
        setClimate(biome.temperature, biome.rainfall);
        return this;
    }
	
	@Override
	protected Biome createMutation(int id)
    {
        return new ModeBiome(id, false).applyMutation(this);
    }
}
