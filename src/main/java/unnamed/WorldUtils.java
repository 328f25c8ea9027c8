/*
 * Static helpers that query the client world around the player. They turn a block position and
 * face into yaw and pitch angles, scan the blocks under or inside the player's bounding box to
 * classify its footing, look up blocks by id or name, and pick a visible face or a free neighbour.
 * Most methods read the player and world through GameClient on every call, so a loaded world is
 * needed. Only isSafeToStand and isOnTranslucent check for a null player. The small getters at the
 * end all resolve a position to a Block through getBlockState.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class WorldUtils {

	/**
	 * Places a temporary entity at the block centre, pushed a quarter block toward the given face,
	 * and lets RotationUtils.rayTrace compute the angles to it; for block (10, 64, 3) with face UP
	 * the target is (10.5, 64.75, 3.5).
	 */
	public static float[] getRotationsTo(int x, int y, int z, Direction direction) {
		TempEntity temp = new TempEntity(GameClient.getWorld());
		
		temp.posX = x + 0.5;
		temp.posY = y + 0.5;
		temp.posZ = z + 0.5;
		temp.posX += direction.getVector().getX() * 0.25;
		temp.posY += direction.getVector().getY() * 0.25;
		temp.posZ += direction.getVector().getZ() * 0.25;

		GameClient.getInstance();
		
		return RotationUtils.rayTrace(temp, 100.0F, 100.0F, false);
	}

	/**
	 * Yaw comes from the horizontal offset less 90 degrees, and pitch is negated so a target above
	 * the eyes gives a negative pitch. The vertical offset aims at the block's base, not its
	 * centre. A target with x offset 1, z offset 0 and y offset 0 gives yaw -90 and pitch 0.
	 */
	public static float[] getRotations(LivingEntity en, BlockPos pos) {
		double x = pos.getX() + 0.5D - en.posX;
		double y = pos.getY() - (en.posY + en.getEyeHeight());
		double z = pos.getZ() + 0.5D - en.posZ;
		double dist = Math.sqrt(x * x + z * z);
		float yaw = (float) (Math.atan2(z, x) * 180.0D / Math.PI) - 90.0F;
		float pitch = (float) -(Math.atan2(y, dist) * 180.0D / Math.PI);

		return new float[] { yaw, pitch };
	}

	/**
	 * Both points must be liquid. isLiquidAt subtracts its offsets, so the first sample is at
	 * posX-0.3, posY-0.1, posZ-0.3 and the second at posX+0.3, posY-0.1, posZ+0.3.
	 */
	public static boolean isOverLiquid() {
		boolean overLiquid = false;
		if (isLiquidAt(GameClient.getPlayer(), 0.3F, 0.1F, 0.3F).getMaterial().isLiquid() && isLiquidAt(GameClient.getPlayer(), -0.3F, 0.1F, -0.3F).getMaterial().isLiquid()) {
			overLiquid = true;
		}
		return overLiquid;
	}

	public static boolean isSafeToStand() {
		if (GameClient.getPlayer() == null) {
			return false;
		}
		boolean safe = false;
		// The scanned layer is the minY of the bounding box after expand(0, 1, 0).
		int y = (int) GameClient.getPlayer().getBoundingBox().expand(0, 1, 0).minY;
		// Every column under the box's x and z span is checked. Null and AbstractPlantBlock cells
		// are skipped, a DirectionalBlock or RedstoneWireBlock marks the spot, and any other block
		// ends the scan with false.
		for (int x = MathHelper.floor(GameClient.getPlayer().getBoundingBox().minX); x < MathHelper.floor(GameClient.getPlayer().getBoundingBox().maxX) + 1; x++) {
			for (int z = MathHelper.floor(GameClient.getPlayer().getBoundingBox().minZ); z < MathHelper.floor(GameClient.getPlayer().getBoundingBox().maxZ) + 1; z++) {
				Block block = getBlockAt(x, y, z);
				if (block == null || block instanceof AbstractPlantBlock) {
					continue;
				}
				if ((block instanceof DirectionalBlock) || (block instanceof RedstoneWireBlock)) {
					safe = true;
				} else {
					return false;
				}
			}
		}
		// If no marking block was found, being able to climb on collision still counts as standing
		// safely.
		if (!safe && !GameClient.getPlayer().canClimbOnCollision()) {
			return false;
		} else {
			return true;
		}
	}

	public static boolean isOnTranslucent() {
		if (GameClient.getPlayer() == null) {
			return false;
		}
		boolean onTranslucent = false;
		// The layer is one hundredth below the feet. The result is true only if at least one
		// TranslucentBlock or PlantBlock is found and no other unskipped block appears.
		int y = (int) GameClient.getPlayer().getBoundingBox().expand(0, -0.01, 0).minY;
		for (int x = MathHelper.floor(GameClient.getPlayer().getBoundingBox().minX); x < MathHelper.floor(GameClient.getPlayer().getBoundingBox().maxX) + 1; x++) {
			for (int z = MathHelper.floor(GameClient.getPlayer().getBoundingBox().minZ); z < MathHelper.floor(GameClient.getPlayer().getBoundingBox().maxZ) + 1; z++) {
				Block block = getBlockAt(x, y, z);
				if (block == null || block instanceof AbstractPlantBlock) {
					continue;
				}
				if ((block instanceof TranslucentBlock) || (block instanceof PlantBlock)) {
					onTranslucent = true;
				} else {
					return false;
				}
			}
		}
		return onTranslucent;
	}

	/**
	 * Unlike most helpers, this one is an instance method. It returns true at the first block cell
	 * overlapping the player's box whose collision box intersects that box. Cells with no
	 * collision box are skipped.
	 */
	public boolean hasNearbyBlock() {
		for (int x = MathHelper.floor(GameClient.getInstance().player.boundingBox.minX); x < MathHelper.floor(GameClient.getInstance().player.boundingBox.maxX) + 1; x++) {
			for (int y = MathHelper.floor(GameClient.getInstance().player.boundingBox.minY); y < MathHelper.floor(GameClient.getInstance().player.boundingBox.maxY) + 1; y++) {
				for (int z = MathHelper.floor(GameClient.getInstance().player.boundingBox.minZ); z < MathHelper.floor(GameClient.getInstance().player.boundingBox.maxZ) + 1; z++) {
					Block block = GameClient.getInstance().world.getBlockState(new BlockPos(x, y, z)).getBlock();

					if (block == null || block instanceof AbstractPlantBlock) {
						continue;
					}

					AxisAlignedBB tile = block.getCollisionBoundingBox(GameClient.getInstance().world, new BlockPos(x, y, z), GameClient.getInstance().world.getBlockState(new BlockPos(x, y, z)));
					if (tile == null) {
						continue;
					}
					
					if (GameClient.getInstance().player.boundingBox.intersectsWith(tile)) {
						return true;
					}

				}
			}
		}
		return false;
	}

	/**
	 * Numeric input is read as a block id. Any other text is compared, as given, against each
	 * registry name with spaces removed and lowercased. The first name containing it wins, and
	 * null is returned when nothing matches.
	 */
	public Block findBlock(String arg) {
		Block block = null;
		try {
			// Will work if a block ID was passed
			int id = Integer.parseInt(arg);
			
			block = Block.getBlockFromId(id);
		} catch (NumberFormatException e) {
			Block blockTemp = null;

			// Go through all possible blocks
			Iterator it = Block.REGISTRY.iterator();
			while (it.hasNext()) {
				Block candidate = (Block) it.next();
				// Strip the spaces from the name
				String blockName = candidate.getLocalizedName().replace(" ", "");
				// Stop at the first name that starts with or contains what was passed
				if (blockName.toLowerCase().startsWith(arg) || blockName.toLowerCase().contains(arg)) {
					blockTemp = candidate;
					break;
				}
			}

			if (blockTemp != null) {
				block = blockTemp;
			}
		}
		return block;
	}

	/**
	 * Four diagonal points 0.31 out, playerY below the feet, must all have exactly the given
	 * material.
	 */
	public static boolean isSurrounded(BlockProperties belowLimit, float playerY) {
		return (isLiquidAt(GameClient.getPlayer(), 0.31F, playerY, 0.31F)
				.getMaterial() == belowLimit)
				&& (isLiquidAt(GameClient.getPlayer(), -0.31F, playerY, -0.31F)
						.getMaterial() == belowLimit)
				&& (isLiquidAt(GameClient.getPlayer(), -0.31F, playerY, 0.31F)
						.getMaterial() == belowLimit)
				&& (isLiquidAt(GameClient.getPlayer(), 0.31F, playerY, -0.31F)
						.getMaterial() == belowLimit);
	}

	public static boolean hasNearbyFace(float x, float y, float z) {
		if (findNearbyFace(new BlockPos(x, y, z)) != null)
			return true;
		return false;
	}

	/**
	 * Faces are tried in the order up, north, east, south, west, down. A temporary entity is set
	 * at each face centre, half a block from the block centre, and the first face the player can
	 * see is returned, or null if none.
	 */
	public static Direction findNearbyFace(BlockPos pos) {
		Direction[] values = {
				Direction.UP, Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.DOWN };
		for (Direction value : values) {
			TempEntity temp = new TempEntity(GameClient.getWorld());
			temp.posX = pos.getX() + 0.5D;
			temp.posY = pos.getY() + 0.5D;
			temp.posZ = pos.getZ() + 0.5D;
			temp.posX += value.getVector().getX() * 0.5;
			temp.posY += value.getVector().getY() * 0.5;
			temp.posZ += value.getVector().getZ() * 0.5;
			if (GameClient.getInstance().player.canSee(temp))
				return value;
		}
		return null;
	}

	/**
	 * Neighbours are checked in the order below, west, east, north, south. The first whose block
	 * is not in illegals is returned, paired with its face pointing back at pos, so an allowed
	 * block below gives (pos below, UP). The result is null if all five are illegal.
	 */
	public static EntityPosition findFreeSpot(BlockPos pos, List<Block> illegals) {
		return !illegals.contains(GameClient.getInstance().world.getBlockState(pos.offset(0, -1, 0)).getBlock()) ?
			new EntityPosition(pos.offset(0, -1, 0), Direction.UP) :
			!illegals.contains(GameClient.getInstance().world.getBlockState(pos.offset(-1, 0, 0)).getBlock()) ?
			new EntityPosition(pos.offset(-1, 0, 0), Direction.EAST) :
			!illegals.contains(GameClient.getInstance().world.getBlockState(pos.offset(1, 0, 0)).getBlock()) ?
			new EntityPosition(pos.offset(1, 0, 0), Direction.WEST) :
			!illegals.contains(GameClient.getInstance().world.getBlockState(pos.offset(0, 0, -1)).getBlock()) ?
			new EntityPosition(pos.offset(0, 0, -1), Direction.SOUTH) :
			!illegals.contains(GameClient.getInstance().world.getBlockState(pos.offset(0, 0, 1)).getBlock())
				? new EntityPosition(pos.offset(0, 0, 1), Direction.NORTH) : null;
	}

	/**
	 * Samples e below the entity's feet; getBlockAbove instead measures e above the top of the
	 * entity's height.
	 */
	public static Block getBlockBelow(Entity entity, double e) {
		return getBlockState(new BlockPos(entity.posX, entity.posY - e, entity.posZ));
	}

	public static Block getBlockAbove(Entity entity, double e) {
		return getBlockState(new BlockPos(entity.posX, entity.posY + entity.height + e, entity.posZ));
	}

	public static Block getBlockAt(int x, int y, int z) {
		return GameClient.getWorld().getBlockState(new BlockPos(x, y, z)).getBlock();
	}

	public static Block getBlockState(BlockPos pos) {
		return GameClient.getWorld().getBlockState(pos).getBlock();
	}

	/**
	 * Returns whatever block lies at the entity position minus the offsets, liquid or not; callers
	 * test its material.
	 */
	public static Block isLiquidAt(Entity e, double x, double y, double z) {
		return getBlockState(new BlockPos(e.posX - x, e.posY - y, e.posZ - z));
	}

	public static Block getBlock(BlockPos pos) {
		return getBlockState(pos);
	}
}
