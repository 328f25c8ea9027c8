package unnamed;

public final class FaceIds {
	/**
	 * Each value is looked up once, when this class is initialized.
	 */
	public static final int 
		southId = Facing.SOUTH.getId(), 
		upId    = Facing.UP.getId(), 
		eastId  = Facing.EAST.getId(), 
		northId = Facing.NORTH.getId(), 
		downId  = Facing.DOWN.getId(), 
		westId  = Facing.WEST.getId();
}
