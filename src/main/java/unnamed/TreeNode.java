/*
 * A block position copied from an existing one and tagged with an integer depth.
 */
package unnamed;

class TreeNode
      extends BlockPos {
	private final int depth;

	public TreeNode(BlockPos p, int depth) {
		super(p.getX(), p.getY(), p.getZ());
		this.depth = depth;
	}

	public int getDepth() {
		return depth;
	}
}
