package unnamed;

import org.apache.commons.lang3.Validate;

/**
 * A wall-mounted entity whose position and box are derived from its block position, its horizontal
 * facing and its pixel widths.
 */
public abstract class EntityHanging extends Entity {

	private int tickCounter;
	
	protected BlockPos tilePos;
	
	public Direction facing;
	
	public EntityHanging(World world) {
		super(world);
		setSize(0.5F, 0.5F);
	}
	
	public EntityHanging(World world, BlockPos pos) {
		this(world);
		tilePos = pos;
	}

	/** The facing is applied later, by setFacing, once the size is known. */
	public EntityHanging(World world, BlockPos pos, Direction facing) {
		this(world, pos);
		this.facing = facing;
	}
	
	@Override
	protected void entityInit() {
	}
	
	/**
	 * Sets the facing direction of the entity, ensures that it is horizontal
	 */
	protected void setFacing(Direction facing) {
		// A null or vertical facing throws here before any state changes. The yaw is the
		// horizontal index times 90, so index 2 gives 180.
		Validate.notNull(facing);
		Validate.isTrue(facing.getAxis().isHorizontal());
		this.facing = facing;
		prevRotationYaw = rotationYaw = this.facing.getHorizontalIndex() * 90.0F;
		updateBoundingBox();
	}
	
	/**
	 * Updates the position and bounding box from the tile position and facing
	 */
	private void updateBoundingBox() {
		// Without a facing there is nothing to derive, so the box and position are left unchanged.
		if(facing != null) {
			double d0 = tilePos.getX() + 0.5;
			double d1 = tilePos.getY() + 0.5;
			double d2 = tilePos.getZ() + 0.5;
			double d3 = 0.46875;
			// An entity 32 wide by 16 high, for example, gets offsets 0.5 and 0.0.
			double d4 = offsetFor(getWidthX());
			double d5 = offsetFor(getWidthZ());
			d0 -= facing.getStepX() * d3;
			d2 -= facing.getStepZ() * d3;
			d1 += d5;
			Direction direction = facing.rotateCounterClockwise();
			d0 += d4 * direction.getStepX();
			d2 += d4 * direction.getStepZ();
			posX = d0;
			posY = d1;
			posZ = d2;
			double d6 = getWidthX();
			double d7 = getWidthZ();
			double d8 = getWidthX();
			// The axis the entity faces along gets a fixed extent of 1/32. With facing on Z and
			// widths 32 by 16, the half extents are 1.0, 0.5 and 0.03125.
			if(facing.getAxis() == Axis.Z) {
				d8 = 1.0;
			}else {
				d6 = 1.0;
			}
			d6 /= 32.0;
			d7 /= 32.0;
			d8 /= 32.0;
			setBoundingBox(new AxisAlignedBB(d0 - d6, d1 - d7, d2 - d8, d0 + d6, d1 + d7, d2 + d8));
		}
	}
	
	// Sizes that are a multiple of 32 need a half-block shift to stay centred
	private double offsetFor(int modifier) {
		return modifier % 32 == 0 ? 0.5 : 0.0;
	}
	
	@Override
	public void onUpdate() {
		prevX = posX;
		prevY = posY;
		prevZ = posZ;
		// Survival is rechecked on the server when the counter reaches 100, and the counter then
		// restarts from zero.
		if(tickCounter++ == 100 && !world.isRemote) {
			tickCounter = 0;
			if(!dead && !canSurvive()) {
				setDead();
				onBroken(null);
			}
		}
	}
	
	/**
	 * Checks that nothing collides, the supporting blocks are solid and no other hanging entity overlaps
	 */
	public boolean canSurvive() {
		if(!world.getEntitiesExcluding(this, getBoundingBox()).isEmpty())
			return false;
		// The blocks behind the entity are checked in a grid of one block per 16 pixels, at least
		// one each way. A 32 by 16 entity needs 2 by 1 supports, and diodes count as supports.
		int i = Math.max(1, getWidthX() / 16);
		int j = Math.max(1, getWidthZ() / 16);
		BlockPos blockpos = tilePos.relative(facing.getOpposite());
		Direction direction = facing.rotateCounterClockwise();
		for(int k = 0; k < i; ++k) {
			for(int l = 0; l < j; ++l) {
				BlockPos blockpos1 = blockpos.relative(direction, k).up(l);
				Block iblockstate = world.getBlockState(blockpos1).getBlock();
				if(!iblockstate.getMaterial().isSolid() && !DiodeBlock.isDiodeBlock(iblockstate))
					return false;
			}
		}
		for(Object entity : world.getEntitiesInBox(this, getBoundingBox()))
			if(entity instanceof EntityHanging)
				return false;
		return true;
	}
	
	@Override
	public boolean isClientSide() {
		return true;
	}
	
	@Override
	public boolean attackEntity(Entity entityIn) {
		// Only players can break it. The zero amount does not matter because hurt ignores it.
		return entityIn instanceof Player ? hurt(DamageSource.causePlayerDamage(((Player)entityIn)), 0.0F)
				: false;
	}
	
	/**
	 * Get the horizontal facing direction of this Entity.
	 */
	@Override
	public Direction getHorizontalFacing() {
		return facing;
	}
	
	/**
	 * Called when the entity is attacked.
	 */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		if(isInvulnerableTo(source))
			return false;
		// Only the first server-side hit breaks it and calls onBroken, but every hit that is not
		// blocked still reports true.
		if(!dead && !world.isRemote) {
			setDead();
			playBreakSound();
			onBroken(source.getEntity());
		}
		return true;
	}
	
	@Override
	public void addVelocity2(double x, double y, double z) {
		// Any non-zero push on the server breaks it.
		if(!world.isRemote && !dead && x * x + y * y + z * z > 0.0) {
			setDead();
			onBroken(null);
		}
	}
	
	@Override
	public void addVelocity(double x, double y, double z) {
		if(!world.isRemote && !dead && x * x + y * y + z * z > 0.0) {
			setDead();
			onBroken(null);
		}
	}
	
	/**
	 * Writes this entity's data to NBT.
	 */
	@Override
	public void writeToNbt(final NbtCompound tagCompound) {
		tagCompound.setByte("Facing", (byte) facing.getHorizontalIndex());
		tagCompound.setInt("TileX", resetPositionFromBox().getX());
		tagCompound.setInt("TileY", resetPositionFromBox().getY());
		tagCompound.setInt("TileZ", resetPositionFromBox().getZ());
	}
	
	/**
	 * Reads this entity's data from NBT.
	 */
	@Override
	public void readFromNbt(final NbtCompound tagCompund) {
		tilePos = new BlockPos(tagCompund.getInt("TileX"), tagCompund.getInt("TileY"), tagCompund.getInt("TileZ"));
		Direction dir = null;
		// The keys are tried in this order, and "Direction" also moves the stored position one
		// block that way. The position must be set first because setFacing rebuilds the box from
		// it.
		if(tagCompund.hasKey("Direction", 99)) {
			dir = Direction.byHorizontalIndex(tagCompund.getByte("Direction"));
			tilePos = tilePos.relative(dir);
		}else if(tagCompund.hasKey("Facing", 99)) {
			dir = Direction.byHorizontalIndex(tagCompund.getByte("Facing"));
		}else {
			dir = Direction.byHorizontalIndex(tagCompund.getByte("Dir"));
		}
		setFacing(dir);
	}
	
	public abstract int getWidthX();
	
	public abstract int getWidthZ();
	
	/**
	 * Called when this entity is broken. Entity parameter may be null.
	 */
	public abstract void onBroken(Entity furthestEntity);
	
	@Override
	protected boolean shouldSetPosAfterLoading() {
		return false;
	}
	
	/**
	 * Sets the location of the entity in the world.
	 */
	@Override
	public void setPosition(double x, double y, double z) {
		posX = x;
		posY = y;
		posZ = z;
		BlockPos oldPos = tilePos;
		tilePos = new BlockPos(x, y, z);
		// When the block changes and a facing is set, the box rebuild overwrites the coordinates
		// just given with derived ones.
		if(!tilePos.equals(oldPos)) {
			updateBoundingBox();
			needsSync = true;
		}
	}
	
	public BlockPos resetPositionFromBox() {
		return tilePos;
	}
	
	public BlockPos getHangingPosition() {
		return this.resetPositionFromBox();
	}

	/** Another spelling of canSurvive. */
	public boolean isValid() {
		return this.canSurvive();
	}
}
