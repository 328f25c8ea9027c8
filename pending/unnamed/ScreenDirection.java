package unnamed;

enum ScreenDirection {
	/**
	 * dx and dy are screen steps with y growing downward, so UP moves by (0, -1).
	 */
	UP(Facing.UP, 0, -1), DOWN(Facing.DOWN, 0, 1), LEFT(Facing.EAST, -1, 0), RIGHT(Facing.WEST, 1, 0);
	
	private final Facing facing;
	private final int dx;
	private final int dy;
	
	ScreenDirection(final Facing facing, final int dx, final int dy) {
		this.facing = facing;
		this.dx = dx;
		this.dy = dy;
	}
	
	public Facing getFacing() {
		return this.facing;
	}
	
	public int getDx() {
		return this.dx;
	}
	
	public int getDy() {
		return this.dy;
	}
	
	final boolean isVertical() {
		return this == ScreenDirection.DOWN || this == ScreenDirection.UP;
	}
}
