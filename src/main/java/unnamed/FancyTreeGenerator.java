package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

/**
 * Grows a tree at origin: a log line up to crownStart, leaf clusters at sampled tips, and log
 * twigs joining each tip back to the trunk.
 */
public class FancyTreeGenerator
       extends AbstractTreeFeature {
	// DATA

	private Random random;
	private World world;
	private BlockPos origin = BlockPos.ZERO;
	int height;

	int crownStart;
	double crownRatio = 0.618;        // crown/tree length
	double branchDecay = 0.381;       // multiplied by distance from trunk
	double leafScale = 1.0;           // multiplied by crown radius at each height
	double crownScale = 1.0;          // scales the number of tips per layer
	int layers = 1;

	int heightRange = 12;
	int trunkSize = 4;

	List tips;

	// DATA

	public FancyTreeGenerator(boolean small) {
		super(small);
	}

	////////////////////////////////////////////////////////////////
	//
	//   CROWN
	//
	////////////////////////////////////////////////////////////////

	// places random leaf branches along the length of the trunk
	// then builds crown out of those tips
	void buildCrown() {
		// Crown begins at about 0.618 of the height, e.g. height 13 gives 8, kept below height.
		crownStart = (int) (height * crownRatio);
		if (crownStart >= height) crownStart = height - 1;

		// Tips tried per layer, e.g. height 13 at scale 1 gives (int) 2.382 = 2, never fewer than
		// 1.
		int size = (int) (1.382 + Math.pow(crownScale * height / 13.0, 2.0));
		if (size < 1) size = 1;
		int y = origin.getY() + crownStart;
		int i = height - trunkSize;
		tips = Lists.newArrayList();
		// The first tip sits trunkSize below the top, and its join height is the crown start.
		tips.add(new TreeNode(origin.up(i), y));

		for (; i >= 0; --i) {
			float r = trunkRadius(i);
			if (r >= 0) {
				for (int j = 0; j < size; ++j) {
					// The 0.328 offset keeps tips roughly a third of the radius or more out from
					// the trunk.
					double r2 = leafScale * r * (random.nextFloat() + 0.328);
					double a = random.nextFloat() * 2 * Math.PI;
					double x = r2 * Math.sin(a) + 0.5;
					double z = r2 * Math.cos(a) + 0.5;
					BlockPos p = origin.offset(x, i - 1, z);
					BlockPos p2 = p.up(trunkSize);
					// A tip is kept only if the trunkSize blocks above it can be grown into.
					if (measureClearance(p, p2) == -1) { // space above is clear
						int dx = origin.getX() - p.getX();
						int dz = origin.getZ() - p.getZ();
						// Join point drops by branchDecay per block of horizontal reach, capped at
						// crown start. E.g. tip y 70, reach 4 gives 68.476, so 68.
						double dist = p.getY() - Math.sqrt(dx * dx + dz * dz) * branchDecay;
						int endY = (dist > y ? y : (int) dist);
						BlockPos p3 = new BlockPos(origin.getX(), endY, origin.getZ());
						if (measureClearance(p3, p) == -1) { // nothing in the way
							tips.add(new TreeNode(p, p3.getY()));
						}
					}
				}
			}
		}
	}

	// applies filled circular mask to place leaves at center with inner radius size
	void placeLeafSphere(BlockPos center, float size, Block leaves) {
		// E.g. size 3 gives max 3.
		int max = (int) (size + 0.618);
		for (int i = -max; i <= max; ++i) {
			for (int j = -max; j <= max; ++j) {
				// Distances use the far cell edge, so size 3 covers |i|,|j| up to 2 but not (2,2):
				// 12.5 > 9.
				double dist = Math.pow(Math.abs(i) + 0.5, 2) + Math.pow(Math.abs(j) + 0.5, 2);
				if (dist <= size * size) {
					BlockPos p = center.add(i, 0, j);
					Material mat = world.getBlockState(p).getBlock().getMaterial();
					if (mat == Material.AIR || mat == Material.LEAVES) {
						setBlock(world, p, leaves, 0);
					}
				}
			}
		}
	}

	// calculates radius at given height circular cross-section along sphere
	float trunkRadius(int y) {
		// Layers below 30% of the height get -1, and buildCrown skips them.
		if (y < height * 0.3F) return -1.0F; // leave trunk

		float radius = (float) (height) / 2.0F;
		float f2 = radius - y;
		// Sphere of radius height/2. Outside it the root is NaN but is replaced by 0 below, so
		// such layers put tips on the trunk.
		float size = MathHelper.sqrt(radius * radius - f2 * f2);
		if (f2 == 0.0F)
			size = radius;
		else if (Math.abs(f2) >= radius)
			return 0.0F;
		return size * 0.5F;
	}

	boolean isAboveCrown(int y) {
		// Measured from origin, so only join points at or above 20% of the height qualify.
		if (y >= height * 0.2) return true;
		else return false;
	}

	////////////////////////////////////////////////////////////////
	//
	//   TRUNK
	//
	////////////////////////////////////////////////////////////////

	float trunkWidth(int y) {
		if (y < 0 || y >= trunkSize) return -1.0F;
		// Ends get radius 2, middle layers 3, rounding each cluster.
		if (y == 0 || y == trunkSize-1) return 2.0F;
		return 3.0F;
	}
		
	/**
	 * Stacks trunkSize leaf discs upward from center.
	 */
	void placeTrunk(BlockPos center) {
		for (int i = 0; i < trunkSize; ++i) {
			placeLeafSphere(center.up(i), trunkWidth(i), Blocks.LEAVES);
		}
	}

	void placeLine(BlockPos p1, BlockPos p2, Block b) {
		BlockPos line = p2.add(-p1.getX(), -p1.getY(), -p1.getZ());
		int m = maxAxisLength(line);
		float dx = (float) line.getX() / m;
		float dy = (float) line.getY() / m;
		float dz = (float) line.getZ() / m;
		// Inclusive, so both endpoints get a block.
		for (int i = 0; i <= m; ++i) {
			float x = 0.5F + i * dx;
			float y = 0.5F + i * dy;
			float z = 0.5F + i * dz;
			BlockPos pos = p1.offset(x, y, z);
			// Axis follows the larger horizontal offset from p1; X wins ties, Y when there is no
			// horizontal offset.
			Axis axis = dominantDirection(p1, pos);
			setBlockState(world, pos, b.getDefaultState().with(AxisPlantBase.AXIS, axis));
		}
	}

	////////////////////////////////////////////////////////////////
	//
	//   GROW
	//
	////////////////////////////////////////////////////////////////

	// place small copy of leaf sphere where each branch tip is
	void growLeaves() {
		for (TreeNode tip : (List<TreeNode>) tips) {
			placeTrunk(tip);
		}
	}

	void growBranches() {
		BlockPos p1 = origin, p2 = origin.up(crownStart);
		Block b = Blocks.LOG;

		placeLine(p1, p2, b);
		if (layers == 2) {
			placeLine(p1.west(), p2.west(), b);
			placeLine(p1.west().north(), p2.west().north(), b);
			placeLine(p1.north(), p2.north(), b);
		}
	}


	void growTwigs() {
		for (TreeNode tip : (List<TreeNode>) tips) {
			int tipY = tip.getDepth();
			BlockPos center = new BlockPos(origin.getX(), tipY, origin.getZ());
			if (isAboveCrown(tipY - origin.getY())) placeLine(center, tip, Blocks.LOG);
		}
	}

	////////////////////////////////////////////////////////////////
	//
	//   UTILITY
	//
	////////////////////////////////////////////////////////////////

	int measureClearance(BlockPos p1, BlockPos p2) {
		BlockPos line = p2.add(-p1.getX(), -p1.getY(), -p1.getZ());
		int m = maxAxisLength(line);
		float dx = (float) line.getX() / m;
		float dy = (float) line.getY() / m;
		float dz = (float) line.getZ() / m;
		// Float division by zero gives NaN, not an exception, so this check can come after it.
		if (m == 0) return -1;
		for (int i = 0; i <= m; ++i) {
			float x = 0.5F + i * dx;
			float y = 0.5F + i * dy;
			float z = 0.5F + i * dz;
			BlockPos pos = p1.offset(x, y, z);
			if (!canGrowInto(world.getBlockState(pos).getBlock())) return i;
		}
		return -1;
	}

	private int maxAxisLength(BlockPos p) {
		int x = MathHelper.abs(p.getX());
		int y = MathHelper.abs(p.getY());
		int z = MathHelper.abs(p.getZ());

		return (z > x && z > y) ? z : ((y > x) ? y : x);
	}

	private Axis dominantDirection(BlockPos p1, BlockPos p2) {

		Axis axis = Axis.Y;
		int dx = Math.abs(p2.getX() - p1.getX());
		int dz = Math.abs(p2.getZ() - p1.getZ());
		int max = Math.max(dx, dz);

		if (max > 0) {
			if (dx == max) axis = Axis.X;
			else if (dz == max) axis = Axis.Z;
		}
		return axis;
	}
	
	////////////////////////////////////////////////////////////////
	//
	//   Override
	//
	////////////////////////////////////////////////////////////////


	@Override
	public void configureLarge() {
		// trunkSize also sets the leaf stack per tip and the clearance needed above each tip.
		trunkSize = 5;
	}

	@Override
	public boolean generate(World world, Random rand, BlockPos pos) {
		this.world = world;
		origin = pos;
		// Draws one long from rand and runs the rest of the generation on its own sequence.
		random = new Random(rand.nextLong());

		// Rolled only while zero, giving 5 to 16. A height shortened by canPlaceTree stays on this
		// instance.
		if (height == 0) height = 5 + random.nextInt(heightRange);
		
		if (!canPlaceTree()) return false;

		buildCrown();
		
		growLeaves();
		growBranches();
		growTwigs();

		return true;
	}

	////////////////////////////////////////////////////////////////
	//
	//   PLACEMENT CHECK
	//
	////////////////////////////////////////////////////////////////

	private boolean canPlaceTree() {
		Block blockBelow = world.getBlockState(origin.down()).getBlock();
		if ((blockBelow != Blocks.GRASS
		                && blockBelow != Blocks.DIRT
		                && blockBelow != Blocks.DIRT)) {
			return false;
		}

		// Blocked before step 6 fails; later, the tree is cut to the clear length, e.g. 8.
		int rayLen = measureClearance(origin,origin.up(height - 1));
		if (rayLen == -1) return true;
		
		if (rayLen < 6) return false;
		height = rayLen;
		return true;
	}

}
