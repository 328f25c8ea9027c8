/*
 * Base for plant blocks that carry a tile entity. Placing one marks its position for update, and
 * block events go on to that tile entity.
 */
package unnamed;

public abstract class AbstractPlantBlock extends Block implements PlantFeature {
	protected AbstractPlantBlock(Material properties) {
		super(properties);
		this.tileEntity = true;
	}

	@Override
	public int getPlantDelay() {
		return -1;
	}
	
	@Override
	public void onPlaced(World level, BlockPos blockPos, BlockState blockState) {
		super.onPlaced(level, blockPos, blockState);
		level.markForUpdate(blockPos);
	}

	@Override
	public boolean eventReceived(World level, BlockPos blockPos, BlockState blockState, int eventID, int eventParam) {
		super.eventReceived(level, blockPos, blockState, eventID, eventParam);
		TileEntity blockentity = level.getTileEntity(blockPos);
		// The answer comes from the tile entity at the position, or is false when none is there.
		// The value returned by super is ignored.
		return blockentity == null ? false : blockentity.receiveClientEvent(eventID, eventParam);
	}
}
