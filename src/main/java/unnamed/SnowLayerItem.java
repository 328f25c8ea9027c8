/*
 * Item form of a layered block. Using it on that block, or on a face of another block that is not
 * the top, adds one layer where a layer block exists. In every other case it falls back to normal
 * block placement.
 */
package unnamed;

public class SnowLayerItem extends ItemBlock {

	public SnowLayerItem(Block block) {
		super(block);
		setMaxDamage(0);
		setHasSubtypes(true);
	}

	@Override
	public boolean useOnBlock(ItemStack itemStack, Player player, World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ) {
		// An empty stack places nothing.
		if (itemStack.count == 0) {
			return false;
		} else if (!player.canPlayerEdit(pos, side, itemStack)) {
			return false;
		} else {
			BlockState state = world.getBlockState(pos);
			Block stateBlock = state.getBlock();
			// Clicking a non-top face of another block moves the target to the neighbour, so a
			// layer block there can grow.
			if (stateBlock != this.block && side != Direction.UP) {
				pos = pos.offset(side);
				state = world.getBlockState(pos);
				stateBlock = state.getBlock();
			}

			if (stateBlock == this.block) {
				int layers = (Integer)state.getValue(LayeredSnowBlock.LAYERS);

				// A value of 7 grows to 8; at 8 or above, control falls through to normal
				// placement.
				if (layers <= 7) {
					BlockState newState = state.withProperty(LayeredSnowBlock.LAYERS, layers + 1);
					// The grown state is set only when checkNoEntityCollision passes for the value
					// canPlaceAt returns.
					if (world.checkNoEntityCollision(this.block.canPlaceAt(world, pos, newState))) {
						if (world.setBlockState(pos, newState, 2)) {
							// Volume is averaged with 1, e.g. 0.8 gives 0.9.
							world.playSound(pos.getX() + 0.5f, pos.getY() + 0.5f, pos.getZ() + 0.5f, this.block.soundType.getPlaceSound(), (this.block.soundType.getVolume() + 1.0f) / 2.0f, this.block.soundType.getFrequency() * 0.8f);
							// One item is used up only after the new state was actually set.
							itemStack.count--;
							return true;
						}
					}
				}
			}

			// Reached when no layer was added; pos may already point at the neighbour.
			return super.useOnBlock(itemStack, player, world, pos, side, hitX, hitY, hitZ);
		}
	}

	@Override
	public int fixHeight(int i) {
		// Passes the value through unchanged.
		return i;
	}
}
