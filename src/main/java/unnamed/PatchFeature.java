package unnamed;

import java.util.Random;

/** A patch a forest places after its decoration. The tree states nothing of what it places, so it places nothing. */
public class PatchFeature extends Feature {
    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        return false;
    }
}
