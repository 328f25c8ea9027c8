package unnamed;

public class ShoreBiome extends Biome {
	/**
	 * Constructing one clears BiomeRegistry and overwrites the shared Features values.
	 */
	public ShoreBiome(final int id) {
		super(id);
		BiomeRegistry.clear();
		this.fillerBlock = Blocks.AIR.getDefaultStateOrNull();
		this.topBlock = Blocks.AIR.getDefaultStateOrNull();
		Features.startHeight = -999;
		Features.heightVariation = 0;
		Features.scale = 0;
		Features.temperature = 0;
	}
}
