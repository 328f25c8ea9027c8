package unnamed;

import java.util.Random;

/** A large spike of the spikes biome, of the given size. The tree states no shape for it, so it places nothing. */
public class SpikeGenerator extends Feature {
    public SpikeGenerator(int size) {
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        return false;
    }
}
