package unnamed;

/**
 * Four on-screen directions, each pairing a Direction with a unit step (dx, dy) in which up lowers
 * y; LEFT maps to EAST and RIGHT to WEST.
 */
enum ScreenDirection {
	UP(Direction.UP, 0, -1), DOWN(Direction.DOWN, 0, 1), LEFT(Direction.EAST, -1, 0), RIGHT(Direction.WEST, 1, 0);
	
	private final Direction facing;
	private final int dx;
	private final int dy;
	
	ScreenDirection(final Direction facing, final int dx, final int dy) {
		this.facing = facing;
		this.dx = dx;
		this.dy = dy;
	}
	
	public Direction getFacing() {
		return this.facing;
	}
	
	public int getDx() {
		return this.dx;
	}
	
	public int getDy() {
		return this.dy;
	}
	
	/**
	 * True only for UP and DOWN, the two constants whose dx is 0.
	 */
	final boolean isVertical() {
		return this == ScreenDirection.DOWN || this == ScreenDirection.UP;
	}
}
