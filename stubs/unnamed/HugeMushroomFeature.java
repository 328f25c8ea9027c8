// Stand-in for the huge mushroom a small one grows into: no shape for it is known, so it places nothing.
package unnamed;

import java.util.Random;

/** A huge mushroom of one type (0 brown, 1 red), grown from a small one; it never succeeds. */
public class HugeMushroomFeature extends Feature {
    private final int type;

    public HugeMushroomFeature(int type) {
        super(true);
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        return false;
    }
}
