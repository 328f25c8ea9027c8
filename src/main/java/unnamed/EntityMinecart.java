package unnamed;

import java.util.List;

/**
 * A cart that runs along rails; this class itself is the rideable cart. Watched values: 17 the
 * rolling amplitude of the hit wobble, 18 its direction (1 or -1), 19 the damage taken, 20 the
 * state id of the display block, 21 the display block's offset in sixteenths, 22 whether a display
 * block was set (else each kind shows its default one).
 *
 * Subclasses spell some hooks otherwise: the kind is getMinecartType or getEntityType, the default
 * display block getDefaultDisplayTile, getCartBlock or getBehavior; each spelling calls the next.
 */
public class EntityMinecart extends Entity {
    /** The fastest a cart moves along a rail, in blocks a tick. */
    private static final double MAX_SPEED = 0.4D;
    /** Speed gained or lost a tick on a sloped rail. */
    private static final double SLOPE_ACCELERATION = 0.0078125D;

    /**
     * For each rail shape (by metadata) the two ends the rail leads to, as steps from the rail
     * block: x, y, z. A step with y = -1 is the low end of a sloped rail.
     */
    private static final int[][][] RAIL_ENDS = {
        {{0, 0, -1}, {0, 0, 1}},
        {{-1, 0, 0}, {1, 0, 0}},
        {{-1, -1, 0}, {1, 0, 0}},
        {{-1, 0, 0}, {1, -1, 0}},
        {{0, 0, -1}, {0, -1, 1}},
        {{0, -1, -1}, {0, 0, 1}},
        {{0, 0, 1}, {1, 0, 0}},
        {{0, 0, 1}, {-1, 0, 0}},
        {{0, 0, -1}, {-1, 0, 0}},
        {{0, 0, -1}, {1, 0, 0}}
    };

    public EntityMinecart(World world) {
        super(world);
        this.preventSpawn = true;
        this.setSize(0.98F, 0.7F);
    }

    public EntityMinecart(World world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
        this.motionX = 0.0D;
        this.motionY = 0.0D;
        this.motionZ = 0.0D;
        this.prevX = x;
        this.prevY = y;
        this.prevZ = z;
    }

    /** A new cart of the given kind at the given place. */
    public static EntityMinecart create(World world, double x, double y, double z, MinecartType type) {
        switch (type) {
            case CHEST:
                return new ChestMinecart(world, x, y, z);
            case SPAWNER:
                return new SpawnerMinecart(world, x, y, z);
            case COMMAND_BLOCK:
                return new MinecartCommandBlock(world, x, y, z);
            default:
                return new EntityMinecart(world, x, y, z);
        }
    }

    @Override
    protected void entityInit() {
        this.initDataSlots();
    }

    protected void initDataSlots() {
        this.dataWatcher.addObject(17, 0);
        this.dataWatcher.addObject(18, 1);
        this.dataWatcher.addObject(19, 0.0F);
        this.dataWatcher.addObject(20, 0);
        this.dataWatcher.addObject(21, 6);
        this.dataWatcher.addObject(22, (byte) 0);
    }

    public MinecartType getMinecartType() {
        return this.getEntityType();
    }

    public MinecartType getEntityType() {
        return MinecartType.RIDEABLE;
    }

    @Override
    protected boolean canTriggerWalking() {
        return false;
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox() {
        return this.boundingBox;
    }

    @Override
    public boolean canBePushed() {
        return true;
    }

    @Override
    public boolean canBeCollidedWith() {
        return !this.dead;
    }

    @Override
    public double getMountedYOffset() {
        return this.height * 0.5D - 0.2D;
    }

    /**
     * A hit sets the wobble going and adds ten times the amount to the damage; past 40 (or at once
     * for a player in creative mode) the cart breaks.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (this.world.isRemote || this.dead) {
            return true;
        }
        if (this.isInvulnerableTo(source)) {
            return false;
        }
        this.setDamageMultiplier(-this.getDamageMultiplier());
        this.setRollingAmplitude(10);
        this.setBeenAttacked();
        this.setDamage(this.getDamage() + amount * 10.0F);
        boolean creative = source.getEntity() instanceof Player && ((Player) source.getEntity()).capabilities.isCreativeMode;
        if (creative || this.getDamage() > 40.0F) {
            if (this.passenger != null) {
                this.passenger.mountEntity(null);
            }
            if (creative && !this.hasCustomName()) {
                this.setDead();
            } else {
                this.killMinecart(source);
            }
        }
        return true;
    }

    /** Breaks the cart, dropping it as an item when the world drops entity items. */
    public void killMinecart(DamageSource source) {
        this.setDead();
        if (this.world.getGameRules().getBoolean("doEntityDrops")) {
            ItemStack stack = new ItemStack(Item.getByNameOrId("minecart"), 1, 0);
            if (this.hasCustomName()) {
                stack.setStackDisplayName(this.getCustomNameTag());
            }
            this.entityDropItem(stack, 0.0F);
        }
    }

    @Override
    public void handleStatusUpdate(byte status) {
        this.setData(status);
    }

    /** Takes a status byte sent for this cart by the server. */
    public void setData(byte data) {
        super.handleStatusUpdate(data);
    }

    @Override
    public boolean interact(Player player) {
        if (this.getMinecartType() != MinecartType.RIDEABLE) {
            return false;
        }
        if (this.passenger != null && this.passenger != player) {
            return this.passenger instanceof Player;
        }
        if (!this.world.isRemote) {
            player.mountEntity(this);
        }
        return true;
    }

    @Override
    public void onUpdate() {
        if (this.getRollingAmplitude() > 0) {
            this.setRollingAmplitude(this.getRollingAmplitude() - 1);
        }
        if (this.getDamage() > 0.0F) {
            this.setDamage(this.getDamage() - 1.0F);
        }
        this.onEntityUpdate();
        if (this.world.isRemote) {
            return;
        }
        this.motionY -= 0.04D;
        BlockPos pos = this.findRail(this.posX, this.posY, this.posZ);
        if (pos != null) {
            BlockState state = this.world.getBlockState(pos);
            this.moveAlongTrack(pos, state);
            if (state.getBlock() == Blocks.ACTIVATOR_RAIL) {
                this.tryPulse(pos.getX(), pos.getY(), pos.getZ(), (Boolean) state.getValue(RedstoneWire2.POWERED));
            }
        } else {
            this.moveDerailed();
        }
        double dx = this.prevX - this.posX;
        double dz = this.prevZ - this.posZ;
        if (dx * dx + dz * dz > 0.001D) {
            this.setRotation((float) (Math.atan2(dz, dx) * 180.0D / Math.PI), 0.0F);
        }
        List<Entity> near = this.world.getEntitiesWithinAABBExcludingEntity(this, this.boundingBox.expand(0.2D, 0.0D, 0.2D));
        for (Entity entity : near) {
            if (entity != this.passenger && entity.canBePushed()) {
                entity.applyEntityCollision(this);
            }
        }
        if (this.passenger != null && this.passenger.dead) {
            this.passenger.vehicle = null;
            this.passenger = null;
        }
        this.updatePassenger();
    }

    /** Called each tick the cart is on an activator rail, with whether the rail is powered. */
    public void tryPulse(int x, int y, int z, boolean powered) {
        if (powered && this.passenger != null && this.getMinecartType() == MinecartType.RIDEABLE) {
            this.passenger.mountEntity(null);
        }
    }

    /** Off the rails: the speed is capped, halved on the ground, and the air slows the cart. */
    protected void moveDerailed() {
        this.motionX = MathHelper.clamp(this.motionX, -MAX_SPEED, MAX_SPEED);
        this.motionZ = MathHelper.clamp(this.motionZ, -MAX_SPEED, MAX_SPEED);
        if (this.onGround) {
            this.motionX *= 0.5D;
            this.motionY *= 0.5D;
            this.motionZ *= 0.5D;
        }
        this.move(this.motionX, this.motionY, this.motionZ);
        if (!this.onGround) {
            this.motionX *= 0.95D;
            this.motionY *= 0.95D;
            this.motionZ *= 0.95D;
        }
    }

    /**
     * On a rail: the motion is turned along the rail, slopes speed the cart down and slow it up,
     * friction slows it (less with a rider), and the cart is kept on the rail's line.
     */
    protected void moveAlongTrack(BlockPos pos, BlockState state) {
        this.fallDistance = 0.0F;
        double[] line = this.railLine(pos, state);
        double lx = line[3] - line[0];
        double ly = line[4] - line[1];
        double lz = line[5] - line[2];
        double length = Math.sqrt(lx * lx + lz * lz);
        double ux = lx / length;
        double uz = lz / length;
        double speed = this.motionX * ux + this.motionZ * uz;
        // ly > 0 means the line rises from its first end to its second.
        if (ly > 0.0D) {
            speed -= SLOPE_ACCELERATION;
        } else if (ly < 0.0D) {
            speed += SLOPE_ACCELERATION;
        }
        speed *= this.passenger != null ? 0.997D : 0.96D;
        speed = MathHelper.clamp(speed, -MAX_SPEED, MAX_SPEED);
        this.motionX = ux * speed;
        this.motionY = 0.0D;
        this.motionZ = uz * speed;
        this.snapToLine(line);
        this.move(this.motionX, 0.0D, this.motionZ);
        BlockPos next = this.findRail(this.posX, this.posY, this.posZ);
        if (next != null) {
            this.snapToLine(this.railLine(next, this.world.getBlockState(next)));
        }
    }

    private void snapToLine(double[] line) {
        double lx = line[3] - line[0];
        double lz = line[5] - line[2];
        double t = ((this.posX - line[0]) * lx + (this.posZ - line[2]) * lz) / (lx * lx + lz * lz);
        this.setPosition(line[0] + t * lx, line[1] + t * (line[4] - line[1]), line[2] + t * lz);
    }

    /** The rail block at the given point or the block below it, or null when there is none. */
    private BlockPos findRail(double x, double y, double z) {
        BlockPos pos = new BlockPos(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
        if (BaseRailBlock.isSupportState(this.world.getBlockState(pos))) {
            return pos;
        }
        BlockPos below = pos.down();
        return BaseRailBlock.isSupportState(this.world.getBlockState(below)) ? below : null;
    }

    /** The rail's line as the two end points x, y, z, x, y, z, at the height a cart rides. */
    private double[] railLine(BlockPos pos, BlockState state) {
        RailShape shape = (RailShape) state.getValue(((BaseRailBlock) state.getBlock()).getShapeProperty());
        int[][] ends = RAIL_ENDS[shape.getMetadata()];
        double[] line = new double[6];
        for (int i = 0; i < 2; ++i) {
            int[] end = ends[i];
            line[i * 3] = pos.getX() + 0.5D + end[0] * 0.5D;
            line[i * 3 + 1] = pos.getY() + (shape.isAscending() && end[1] == 0 ? 1.0D : 0.0D);
            line[i * 3 + 2] = pos.getZ() + 0.5D + end[2] * 0.5D;
        }
        return line;
    }

    /** The point of the rail's line nearest to the given point, or null when no rail is there. */
    public Vec3 getRailPos(double x, double y, double z) {
        BlockPos pos = this.findRail(x, y, z);
        if (pos == null) {
            return null;
        }
        double[] line = this.railLine(pos, this.world.getBlockState(pos));
        double lx = line[3] - line[0];
        double lz = line[5] - line[2];
        double t = ((x - line[0]) * lx + (z - line[2]) * lz) / (lx * lx + lz * lz);
        return new Vec3(line[0] + t * lx, line[1] + t * (line[4] - line[1]), line[2] + t * lz);
    }

    /** The point of the rail the given distance further along it, or null off the rails. */
    public Vec3 getRailPosOffset(double x, double y, double z, double offset) {
        BlockPos pos = this.findRail(x, y, z);
        if (pos == null) {
            return null;
        }
        double[] line = this.railLine(pos, this.world.getBlockState(pos));
        double lx = line[3] - line[0];
        double lz = line[5] - line[2];
        double length = Math.sqrt(lx * lx + lz * lz);
        return this.getRailPos(x + lx / length * offset, y + (line[4] - line[1]) / length * offset, z + lz / length * offset);
    }

    public int getRollingAmplitude() {
        return this.dataWatcher.getWatchableObjectInt(17);
    }

    public void setRollingAmplitude(int amplitude) {
        this.dataWatcher.updateObject(17, amplitude);
    }

    /** The sign of the hit wobble, 1 or -1; each hit turns it over. */
    public int getDamageMultiplier() {
        return this.dataWatcher.getWatchableObjectInt(18);
    }

    public void setDamageMultiplier(int direction) {
        this.dataWatcher.updateObject(18, direction);
    }

    public float getDamage() {
        return this.dataWatcher.getWatchableObjectFloat(19);
    }

    public void setDamage(float damage) {
        this.dataWatcher.updateObject(19, damage);
    }

    /** The block shown in the cart: the one set on it, else the kind's default. */
    public BlockState getDisplayTile() {
        return this.hasDisplayTile() ? Block.getStateById(this.dataWatcher.getWatchableObjectInt(20)) : this.getDefaultDisplayTile();
    }

    public BlockState getDefaultDisplayTile() {
        return this.getCartBlock();
    }

    public BlockState getCartBlock() {
        return this.getBehavior();
    }

    public BlockState getBehavior() {
        return Blocks.AIR.getDefaultState();
    }

    public int getDisplayTileOffset() {
        return this.hasDisplayTile() ? this.dataWatcher.getWatchableObjectInt(21) : this.getDefaultDisplayTileOffset();
    }

    public int getDefaultDisplayTileOffset() {
        return 6;
    }

    public void setDisplayTile(BlockState state) {
        this.dataWatcher.updateObject(20, Block.getStateId(state));
        this.setHasDisplayTile(true);
    }

    public void setDisplayTileOffset(int offset) {
        this.dataWatcher.updateObject(21, offset);
        this.setHasDisplayTile(true);
    }

    public boolean hasDisplayTile() {
        return this.dataWatcher.getWatchableObjectByte(22) == 1;
    }

    public void setHasDisplayTile(boolean has) {
        this.dataWatcher.updateObject(22, (byte) (has ? 1 : 0));
    }

    @Override
    public String getName() {
        return this.hasCustomName() ? this.getCustomNameTag() : Translator.translate("item.minecart.name");
    }

    @Override
    protected void writeEntityData(NbtCompound tag) {
        if (this.hasDisplayTile()) {
            tag.setBoolean("CustomDisplayTile", true);
            tag.setInteger("DisplayState", this.dataWatcher.getWatchableObjectInt(20));
            tag.setInteger("DisplayOffset", this.getDisplayTileOffset());
        }
    }

    @Override
    protected void readEntityData(NbtCompound tag) {
        if (tag.getBoolean("CustomDisplayTile")) {
            this.setDisplayTile(Block.getStateById(tag.getInteger("DisplayState")));
            this.setDisplayTileOffset(tag.getInteger("DisplayOffset"));
        }
    }
}
