package unnamed;

/**
 * A block that falls: it drops under gravity and, on landing, is placed where it lands if it may
 * be, or else dropped as an item.
 */
public class EntityFallingBlock extends Entity {
    private BlockState fallTile;
    /** Ticks it has been falling. */
    public int fallTime;
    public boolean shouldDropItem = true;

    public EntityFallingBlock(World world) {
        super(world);
    }

    public EntityFallingBlock(World world, double x, double y, double z, BlockState state) {
        super(world);
        this.fallTile = state;
        this.preventSpawn = true;
        this.setSize(0.98F, 0.98F);
        this.setPosition(x, y, z);
        this.motionX = 0.0D;
        this.motionY = 0.0D;
        this.motionZ = 0.0D;
        this.prevX = x;
        this.prevY = y;
        this.prevZ = z;
    }

    public BlockState getBlock() {
        return this.fallTile;
    }

    @Override
    protected boolean canTriggerWalking() {
        return false;
    }

    @Override
    public boolean canBeCollidedWith() {
        return !this.dead;
    }

    @Override
    public void onUpdate() {
        Block block = this.fallTile.getBlock();
        if (block.getMaterial() == Material.AIR) {
            this.setDead();
            return;
        }
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.prevZ = this.posZ;
        if (this.fallTime++ == 0) {
            // The block it came from is cleared as it starts falling.
            BlockPos start = new BlockPos(this);
            if (this.world.getBlockState(start).getBlock() == block) {
                this.world.setBlockToAir(start);
            } else if (!this.world.isRemote) {
                this.setDead();
                return;
            }
        }
        this.motionY -= 0.04D;
        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.98D;
        this.motionY *= 0.98D;
        this.motionZ *= 0.98D;
        if (this.world.isRemote) {
            return;
        }
        BlockPos pos = new BlockPos(this);
        if (this.onGround) {
            this.motionX *= 0.7D;
            this.motionZ *= 0.7D;
            this.motionY *= -0.5D;
            this.setDead();
            if (PortalHelper.isReplaceable(this.world, pos) && block.canPlaceBlockAt(this.world, pos)) {
                this.world.setBlockState(pos, this.fallTile, 3);
            } else if (this.shouldDropItem && this.world.getGameRules().getBoolean("doEntityDrops")) {
                this.entityDropItem(new ItemStack(block, 1, block.damageDropped(this.fallTile)), 0.0F);
            }
        } else if (this.fallTime > 100 && (pos.getY() < 1 || pos.getY() > 256) || this.fallTime > 600) {
            if (this.shouldDropItem && this.world.getGameRules().getBoolean("doEntityDrops")) {
                this.entityDropItem(new ItemStack(block, 1, block.damageDropped(this.fallTile)), 0.0F);
            }
            this.setDead();
        }
    }

    @Override
    protected void writeEntityData(NbtCompound tag) {
        tag.setInteger("BlockState", Block.getStateId(this.fallTile));
        tag.setByte("Time", (byte) this.fallTime);
        tag.setBoolean("DropItem", this.shouldDropItem);
    }

    @Override
    protected void readEntityData(NbtCompound tag) {
        this.fallTile = Block.getStateById(tag.getInteger("BlockState"));
        this.fallTime = tag.getByte("Time") & 255;
        this.shouldDropItem = tag.getBoolean("DropItem");
    }
}
