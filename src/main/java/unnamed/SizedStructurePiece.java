package unnamed;

import java.util.Random;

/**
 * Structure piece with a fixed width, height and depth, placed with a random
 * horizontal orientation.
 */
abstract class SizedStructurePiece extends StructurePiece {

	protected int width;

	protected int height;

	protected int depth;

	// Ground height the piece was adjusted to; -1 until computed
	protected int hPos;

	public SizedStructurePiece() {
		hPos = -1;
	}

	protected SizedStructurePiece(Random random,
			int x,
			int y,
			int z,
			int width,
			int height,
			int depth) {
		super(0);
		this.hPos = -1;
		this.width = width;
		this.height = height;
		this.depth = depth;
		this.orientation = Plane.HORIZONTAL.randomDirection(random);
		// Width runs along x for the first two orientations, along z otherwise
		switch (this.orientation) {
			case NORTH:
			case SOUTH: {
				boundingBox2 = new BoundingBox(x, y, z, x + width - 1, y + height - 1, z + depth - 1);
				break;
			}
			default: {
				boundingBox2 = new BoundingBox(x, y, z, x + depth - 1, y + height - 1, z + width - 1);
				break;
			}
		}
	}

	@Override
	protected void writeAdditional(NbtCompound tag) {
		tag.writeInt("Width", this.width);
		tag.writeInt("Height", this.height);
		tag.writeInt("Depth", this.depth);
		// Persisting hPos keeps a reloaded piece from being adjusted again.
		tag.writeInt("HPos", this.hPos);
	}

	@Override
	protected void readAdditional(NbtCompound tag) {
		this.width = tag.readInt("Width");
		this.height = tag.readInt("Height");
		this.depth = tag.readInt("Depth");
		this.hPos = tag.readInt("HPos");
	}

	/**
	 * Moves the piece vertically to the average ground height inside the given box.
	 * Returns false if no column of the piece lies inside the box.
	 */
	protected boolean adjustToGround(World world,
			BoundingBox boundingBox,
			int yOffset) {
		// Already adjusted, so returning early keeps the box from moving twice.
		if (this.hPos >= 0) {
			return true;
		}
		int totalY = 0;
		int count = 0;
		for (int z = this.boundingBox2.minZ; z <= this.boundingBox2.maxZ; ++z) {
			for (int x = this.boundingBox2.minX; x <= this.boundingBox2.maxX; ++x) {
				// A column counts only if its point at y 64 lies inside the given box.
				BlockPos pos = new BlockPos(x, 64, z);
				if (boundingBox.contains(pos)) {
					// Each column's height is raised to at least world.provider.getSeaLevel().
					totalY += Math.max(world.getBlockAt(pos).getY(), world.provider.getSeaLevel());
					++count;
				}
			}
		}
		if (count == 0) {
			return false;
		}
		// Truncating average: heights 64, 65, 65 give 194 / 3 = 64.
		this.hPos = totalY / count;
		// Puts minY at hPos + yOffset; minY 10, hPos 64, yOffset -1 moves up 53.
		this.boundingBox2.move(0, this.hPos - this.boundingBox2.minY + yOffset, 0);
		return true;
	}
}
