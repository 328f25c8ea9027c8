package unnamed;

/** The decorator of the spikes biomes. The tree does not say what its flag changes, so it decorates as BiomeDecorator does. */
public class SpikeDecorator extends BiomeDecorator {
    public SpikeDecorator(boolean flag) {
    }
}
