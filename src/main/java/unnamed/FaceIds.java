/*
 * Holds the numeric ids of the six directions as integer constants for reuse.
 */
package unnamed;

public final class FaceIds {
	public static final int 
		southId = Direction.SOUTH.getId(), 
		upId    = Direction.UP.getId(), 
		eastId  = Direction.EAST.getId(), 
		northId = Direction.NORTH.getId(), 
		downId  = Direction.DOWN.getId(), 
		westId  = Direction.WEST.getId();
}
