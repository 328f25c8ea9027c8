/*
 * Scatters one configured flower state around a position. setup builds the state from the flower
 * block's default, with its type property set. generate tries 64 random nearby spots and places
 * the state on air where the block can stay.
 */
package unnamed;

import java.util.Random;

public class PlantGenerator extends Feature {
	private FlowerBlock world;
	private BlockState config;

	public PlantGenerator(FlowerBlock worldIn, FlowerType state) {
		setup(worldIn, state);
	}

	public void setup(FlowerBlock worldIn, FlowerType state) {
		this.world = worldIn;
		this.config = worldIn.getDefaultState()
				.withProperty(worldIn.getTypeProperty(), state);
	}

	@Override
	public boolean generate(World worldIn, Random rand, BlockPos position) {
		for (int i = 0; i < 64; ++i) {
			// Offsets range from -7 to 7 horizontally and from -3 to 3 vertically.
			BlockPos blockpos = position.offset(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));

			// In worlds whose provider has no sky, y 255 and above is excluded.
			if (worldIn.isAirBlock(blockpos) && (!worldIn.provider.hasNoSky() || (blockpos.getY() < 255))
					&& this.world.canBlockStay(worldIn, blockpos, this.config)) {
				worldIn.setBlockState(blockpos, this.config, 2);
			}
		}

		// Returns true whether or not anything was placed.
		return true;
	}
}
