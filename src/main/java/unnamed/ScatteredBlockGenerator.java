/*
 * Places the configured block's default state at up to 64 random spots around pos, skipping any
 * spot that is not air or that the config does not report as supported.
 */
package unnamed;

import java.util.Random;

public class ScatteredBlockGenerator extends Feature {
    private FencePostBlock config;

    public ScatteredBlockGenerator(FencePostBlock config) {
        this.config = config;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        for(int i = 0; i < 64; ++i) {
            // Each difference of two draws spans -7..7 on x and z and -3..3 on y.
            BlockPos target = pos.offset(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if (world.isAir(target) && (!world.provider.hasNoSky() || target.getY() < 255) && this.config.isSupported(world, target, this.config.getDefaultStateOrNull())) {
                world.setBlockState(target, this.config.getDefaultStateOrNull(), 2);
            }
        }

        return true;
    }
}
