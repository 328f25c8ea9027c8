/*
 * Places a fixed block on top of one particular block when the top face is clicked, using up one
 * item from the stack.
 */
package unnamed;

public class ItemSpade extends FoodItem {
    private Block block;
    private Block shovelBlock;

    public ItemSpade(int cost, float velocity, Block block, Block shovel) {
        super(cost, velocity, false);
        this.block = block;
        this.shovelBlock = shovel;
    }

    // places block on top of shovelBlock when the space above is free
    @Override
	public boolean onItemUse(ItemStack stack, Player player, World world, BlockPos pos, Direction direction, float hitX, float hitY, float hitZ) {
		if (direction != Direction.UP) {
			return false;
		}
		else if (!player.canPlayerEdit(pos.offset(direction), direction, stack)) {
			return false;
		}
		else if (world.getBlockState(pos).getBlock() == shovelBlock) {
			// Any non-air block above refuses the placement and leaves the stack untouched.
			if (world.isAirBlock(pos.up())) {
				world.setBlockState(pos.up(), block.getDefaultState());
				--stack.count;
				return true;
			} else {
				return false;
			}
		}
		else {
			return false;
		}
	}
}
