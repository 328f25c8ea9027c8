package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * Base of everything that moves in the world: position, motion, rotation, a box of width by
 * height standing on its position, the synchronised flags (data watcher id 0: burning, sneaking,
 * riding, sprinting, eating, invisible), the air supply (id 1), the custom name (ids 2 and 3) and
 * silence (id 4), and the saved base fields.
 *
 * Some subclasses spell a method otherwise (isClientSide for canBeCollidedWith, isSolid for
 * canTriggerWalking, writeEntityToNBT2 for writeEntityToNBT ...); the usual spelling calls theirs,
 * so an override under either name takes effect.
 */
public abstract class Entity implements IPosition {
    private static int nextEntityId;

    public int entityId;
    public World world;
    public double posX;
    public double posY;
    public double posZ;
    /** Position at the start of the current update. */
    public double prevX;
    public double prevY;
    public double prevZ;
    /** Position at the start of the last world tick, which renderers interpolate from. */
    public double lastTickPosX;
    public double lastTickPosY;
    public double lastTickPosZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public float rotationYaw;
    public float rotationPitch;
    public float prevRotationYaw;
    public float prevRotationPitch;
    public AxisAlignedBB boundingBox;
    public boolean onGround;
    public boolean isCollidedHorizontally;
    public boolean isCollidedVertically;
    public boolean isCollided;
    /** Set when the position or motion changed other than by the entity's own update. */
    public boolean needsSync;
    public boolean dead;
    public float width = 0.6F;
    public float height = 1.8F;
    public float prevDistanceWalkedModified;
    public float distanceWalkedModified;
    private int nextStepDistance = 1;
    public float fallDistance;
    public float stepHeight;
    public boolean noClip;
    public int ticksExisted;
    private int fire;
    public int fireResistance = 1;
    public boolean fireImmune;
    protected boolean inWater;
    public int hurtResistantTime;
    protected boolean invulnerable;
    /** Spawned even where the world would refuse new entities. */
    public boolean preventSpawn;
    protected Random random = new Random();
    protected DataWatcher dataWatcher;
    protected UUID uuid;
    /** The entity riding this one, and the one this rides. */
    public Entity passenger;
    public Entity vehicle;
    public boolean ignoreFrustumCheck;
    public double renderDistanceWeight = 1.0D;
    public int portalCooldown;
    protected boolean inPortal;
    protected int portalCounter;
    protected int teleportDirection;

    public Entity(World world) {
        this.entityId = nextEntityId++;
        this.world = world;
        this.uuid = new UUID(this.random.nextLong() & -61441L | 16384L, this.random.nextLong() & 4611686018427387903L | Long.MIN_VALUE);
        this.boundingBox = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
        this.setPosition(0.0D, 0.0D, 0.0D);
        this.dataWatcher = new DataWatcher(this);
        this.dataWatcher.addObject(0, (byte) 0);
        this.dataWatcher.addObject(1, (short) 300);
        this.dataWatcher.addObject(2, "");
        this.dataWatcher.addObject(3, (byte) 0);
        this.dataWatcher.addObject(4, (byte) 0);
        this.entityInit();
    }

    protected void entityInit() {
    }

    public DataWatcher getDataWatcher() {
        return this.dataWatcher;
    }

    /** Called when a watched value changes. */
    public void onDataWatcherUpdate(int id) {
    }

    public int getEntityId() {
        return this.entityId;
    }

    public void setEntityId(int id) {
        this.entityId = id;
    }

    public UUID getUniqueID() {
        return this.uuid;
    }

    public UUID getUniqueId() {
        return this.getUniqueID();
    }

    public Random getRandom() {
        return this.random;
    }

    public Random getRNG() {
        return this.random;
    }

    public World getWorld() {
        return this.world;
    }

    public World getEntityWorld() {
        return this.world;
    }

    public void setWorld(World world) {
        this.world = world;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Entity && ((Entity) other).entityId == this.entityId;
    }

    @Override
    public int hashCode() {
        return this.entityId;
    }

    public void setDead() {
        this.dead = true;
    }

    public void remove() {
        this.setDead();
    }

    public boolean isDead() {
        return this.dead;
    }

    public void onKillCommand() {
        this.setDead();
    }

    protected void kill() {
        this.setDead();
    }

    protected void setSize(float width, float height) {
        if (width != this.width || height != this.height) {
            float oldWidth = this.width;
            this.width = width;
            this.height = height;
            this.boundingBox = new AxisAlignedBB(this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.minZ,
                    this.boundingBox.minX + width, this.boundingBox.minY + height, this.boundingBox.minZ + width);
            // A growing entity that stands in the world is moved back so that it keeps standing where it stood.
            if (this.width > oldWidth && !this.world.isRemote && this.ticksExisted > 0) {
                this.move(oldWidth - this.width, 0.0D, oldWidth - this.width);
            }
        }
    }

    protected void setRotation(float yaw, float pitch) {
        this.rotationYaw = yaw % 360.0F;
        this.rotationPitch = pitch % 360.0F;
    }

    /** Turns the entity by the mouse's move: 0.15 degrees a unit, the pitch kept within straight up and down. */
    public void setAngles(float yaw, float pitch) {
        float oldYaw = this.rotationYaw;
        float oldPitch = this.rotationPitch;
        this.rotationYaw = (float) (this.rotationYaw + yaw * 0.15D);
        this.rotationPitch = MathHelper.clamp((float) (this.rotationPitch - pitch * 0.15D), -90.0F, 90.0F);
        this.prevRotationYaw += this.rotationYaw - oldYaw;
        this.prevRotationPitch += this.rotationPitch - oldPitch;
    }

    /** Places the entity, with its box centred on x and z and standing on y. */
    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        float halfWidth = this.width / 2.0F;
        this.boundingBox = new AxisAlignedBB(x - halfWidth, y, z - halfWidth, x + halfWidth, y + this.height, z + halfWidth);
    }

    public void setPositionAndRotation(double x, double y, double z, float yaw, float pitch) {
        this.prevX = this.posX = x;
        this.prevY = this.posY = y;
        this.prevZ = this.posZ = z;
        this.prevRotationYaw = this.rotationYaw = yaw;
        this.prevRotationPitch = this.rotationPitch = pitch;
        this.setPosition(this.posX, this.posY, this.posZ);
        this.setRotation(yaw, pitch);
    }

    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
        this.attackAt(x, y, z, yaw, pitch);
    }

    /** Places the entity and turns it, with no interpolation from the old place (setLocationAndAngles). */
    public void attackAt(double x, double y, double z, float yaw, float pitch) {
        this.lastTickPosX = this.prevX = this.posX = x;
        this.lastTickPosY = this.prevY = this.posY = y;
        this.lastTickPosZ = this.prevZ = this.posZ = z;
        this.rotationYaw = yaw;
        this.rotationPitch = pitch;
        this.setPosition(this.posX, this.posY, this.posZ);
    }

    /** Takes a position and rotation sent by the server. */
    public void attackAtWithFlags(double x, double y, double z, float yaw, float pitch, int increments, boolean teleport) {
        this.setPosition(x, y, z);
        this.setRotation(yaw, pitch);
    }

    public void setPositionAndUpdate(double x, double y, double z) {
        this.setLocationAndAngles(x, y, z, this.rotationYaw, this.rotationPitch);
    }

    public AxisAlignedBB getBoundingBox() {
        return this.boundingBox;
    }

    public AxisAlignedBB getEntityBoundingBox() {
        return this.boundingBox;
    }

    public void setBoundingBox(AxisAlignedBB box) {
        this.boundingBox = box;
    }

    /** The box other entities collide with, or null when they pass through. */
    public AxisAlignedBB getCollisionBoundingBox() {
        return null;
    }

    public void onUpdate() {
        this.onEntityUpdate();
    }

    public void onEntityUpdate() {
        if (this.vehicle != null && this.vehicle.dead) {
            this.vehicle = null;
        }
        this.prevDistanceWalkedModified = this.distanceWalkedModified;
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.prevZ = this.posZ;
        this.prevRotationPitch = this.rotationPitch;
        this.prevRotationYaw = this.rotationYaw;
        if (this.inPortal) {
            if (this.vehicle == null && this.portalCounter++ >= this.getMaxInPortalTime()) {
                this.portalCounter = this.getMaxInPortalTime();
                this.portalCooldown = this.getPortalCooldown();
                if (!this.world.isRemote) {
                    // A portal in the nether leads to the overworld; anywhere else, to the nether.
                    this.travelToDimension(this.world.provider.getDimensionId() == -1 ? 0 : -1);
                }
            }
            this.inPortal = false;
        } else {
            if (this.portalCounter > 0) {
                this.portalCounter -= 4;
            }
            if (this.portalCounter < 0) {
                this.portalCounter = 0;
            }
        }
        if (this.portalCooldown > 0) {
            --this.portalCooldown;
        }
        this.handleWaterMovement();
        if (this.world.isRemote) {
            this.fire = 0;
        } else if (this.fire > 0) {
            if (this.fireImmune) {
                this.fire -= 4;
                if (this.fire < 0) {
                    this.fire = 0;
                }
            } else {
                // One point of damage a second while burning.
                if (this.fire % 20 == 0) {
                    this.attackEntityFrom(DamageSource.ON_FIRE, 1.0F);
                }
                --this.fire;
            }
        }
        if (this.isInLava()) {
            this.setOnFireFromLava();
            this.fallDistance *= 0.5F;
        }
        if (this.posY < -64.0D) {
            this.kill();
        }
        if (!this.world.isRemote) {
            this.setEntityFlag(0, this.fire > 0);
        }
        ++this.ticksExisted;
    }

    public int getMaxInPortalTime() {
        return 0;
    }

    /** Ticks to wait before the entity may use a portal again. */
    public int getPortalCooldown() {
        return 300;
    }

    /** The horizontal index of the way the entity entered the portal. */
    public int getTeleportDirection() {
        return this.teleportDirection;
    }

    public void setInPortal() {
        if (this.portalCooldown > 0) {
            this.portalCooldown = this.getPortalCooldown();
        } else {
            this.teleportDirection = Direction.fromAngle(this.rotationYaw).getHorizontalIndex();
            this.inPortal = true;
        }
    }

    /**
     * Goes through a portal to the dimension: the server's player list moves the entity into that
     * world, at the portal its teleporter finds or builds there.
     */
    public void travelToDimension(int dimension) {
        if (!this.world.isRemote && !this.dead) {
            ((WorldServer) this.world).getServer().getPlayerList().transferEntityToWorld(this, dimension);
        }
    }

    protected void setOnFireFromLava() {
        if (!this.fireImmune) {
            this.attackEntityFrom(DamageSource.LAVA, 4.0F);
            this.setFire(15);
        }
    }

    public void setFire(int seconds) {
        int ticks = seconds * 20;
        if (this.fire < ticks) {
            this.fire = ticks;
        }
    }

    public void extinguish() {
        this.fire = 0;
    }

    public boolean isBurning() {
        boolean remote = this.world != null && this.world.isRemote;
        return !this.fireImmune && (this.fire > 0 || remote && this.getEntityFlag(0));
    }

    public boolean isImmuneToFire() {
        return this.fireImmune;
    }

    public void moveEntity(double x, double y, double z) {
        this.move(x, y, z);
    }

    public void addVelocity2(double x, double y, double z) {
        this.move(x, y, z);
    }

    /**
     * Moves by the given offset as far as the blocks' collision boxes allow: first along y, then
     * x, then z. A blocked axis sets the collision flags, a blocked fall sets onGround, and the
     * motion along a blocked horizontal axis is stopped.
     */
    public void move(double x, double y, double z) {
        if (this.noClip) {
            this.setBoundingBox(this.boundingBox.offset(x, y, z));
            this.resetPositionToBB();
            return;
        }
        double startX = this.posX;
        double startZ = this.posZ;
        double wantedX = x;
        double wantedY = y;
        double wantedZ = z;
        List<AxisAlignedBB> boxes = this.getCollidingBoxes(this.boundingBox.addCoord(x, y, z));
        AxisAlignedBB box = this.boundingBox;
        for (AxisAlignedBB other : boxes) {
            y = other.calculateYOffset(box, y);
        }
        box = box.offset(0.0D, y, 0.0D);
        for (AxisAlignedBB other : boxes) {
            x = other.calculateXOffset(box, x);
        }
        box = box.offset(x, 0.0D, 0.0D);
        for (AxisAlignedBB other : boxes) {
            z = other.calculateZOffset(box, z);
        }
        box = box.offset(0.0D, 0.0D, z);
        if (this.stepHeight > 0.0F && (this.onGround || wantedY != y && wantedY < 0.0D) && (wantedX != x || wantedZ != z)) {
            // Blocked sideways on the ground: try the move again lifted by the step height, then
            // set back down, and keep it when it gets further.
            AxisAlignedBB stepped = this.boundingBox;
            List<AxisAlignedBB> stepBoxes = this.getCollidingBoxes(stepped.addCoord(wantedX, this.stepHeight, wantedZ));
            double stepY = this.stepHeight;
            double stepX = wantedX;
            double stepZ = wantedZ;
            for (AxisAlignedBB other : stepBoxes) {
                stepY = other.calculateYOffset(stepped, stepY);
            }
            stepped = stepped.offset(0.0D, stepY, 0.0D);
            for (AxisAlignedBB other : stepBoxes) {
                stepX = other.calculateXOffset(stepped, stepX);
            }
            stepped = stepped.offset(stepX, 0.0D, 0.0D);
            for (AxisAlignedBB other : stepBoxes) {
                stepZ = other.calculateZOffset(stepped, stepZ);
            }
            stepped = stepped.offset(0.0D, 0.0D, stepZ);
            double down = -stepY;
            for (AxisAlignedBB other : this.getCollidingBoxes(stepped.addCoord(0.0D, down, 0.0D))) {
                down = other.calculateYOffset(stepped, down);
            }
            stepped = stepped.offset(0.0D, down, 0.0D);
            if (stepX * stepX + stepZ * stepZ > x * x + z * z) {
                x = stepX;
                y = stepY + down;
                z = stepZ;
                box = stepped;
            }
        }
        this.setBoundingBox(box);
        this.resetPositionToBB();
        this.isCollidedHorizontally = wantedX != x || wantedZ != z;
        this.isCollidedVertically = wantedY != y;
        this.onGround = this.isCollidedVertically && wantedY < 0.0D;
        this.isCollided = this.isCollidedHorizontally || this.isCollidedVertically;
        BlockPos below = new BlockPos(MathHelper.floor(this.posX), MathHelper.floor(this.posY - 0.2D), MathHelper.floor(this.posZ));
        BlockState state = this.world.getBlockState(below);
        Block block = state.getBlock();
        this.updateFallState(y, this.onGround, block, below);
        if (wantedX != x) {
            this.motionX = 0.0D;
        }
        if (wantedZ != z) {
            this.motionZ = 0.0D;
        }
        if (wantedY != y) {
            block.onLanded(this.world, this);
        }
        this.doBlockCollisions();
        if (this.canTriggerWalking() && this.vehicle == null) {
            double movedX = this.posX - startX;
            double movedZ = this.posZ - startZ;
            this.distanceWalkedModified = (float) (this.distanceWalkedModified + MathHelper.sqrt(movedX * movedX + movedZ * movedZ) * 0.6D);
            if (this.onGround && this.distanceWalkedModified > this.nextStepDistance) {
                this.nextStepDistance = (int) this.distanceWalkedModified + 1;
                block.onEntityWalk(this.world, below, this);
            }
        }
    }

    /**
     * Lets each block the entity's box (a thousandth smaller all round) is in act on it: a web
     * catches its fall, a portal takes it in.
     */
    protected void doBlockCollisions() {
        AxisAlignedBB box = this.boundingBox.contract(0.001D, 0.001D, 0.001D);
        BlockPos min = new BlockPos(MathHelper.floor(box.minX), MathHelper.floor(box.minY), MathHelper.floor(box.minZ));
        BlockPos max = new BlockPos(MathHelper.floor(box.maxX), MathHelper.floor(box.maxY), MathHelper.floor(box.maxZ));
        if (!this.world.isAreaLoaded(min, max)) {
            return;
        }
        for (BlockPos pos : BlockPos.getAllInBox(min, max)) {
            BlockState state = this.world.getBlockState(pos);
            state.getBlock().onEntityCollidedWithBlock(this.world, pos, state, this);
        }
    }

    /** The collision boxes of the blocks that reach into the given box. */
    protected List<AxisAlignedBB> getCollidingBoxes(AxisAlignedBB area) {
        List<AxisAlignedBB> boxes = new ArrayList<>();
        int minX = MathHelper.floor(area.minX);
        int maxX = MathHelper.floor(area.maxX + 1.0D);
        int minY = MathHelper.floor(area.minY);
        int maxY = MathHelper.floor(area.maxY + 1.0D);
        int minZ = MathHelper.floor(area.minZ);
        int maxZ = MathHelper.floor(area.maxZ + 1.0D);
        for (int bx = minX; bx < maxX; ++bx) {
            for (int bz = minZ; bz < maxZ; ++bz) {
                // One layer below, so fences (1.5 high) are seen from the block under them.
                for (int by = minY - 1; by < maxY; ++by) {
                    BlockPos pos = new BlockPos(bx, by, bz);
                    BlockState state = this.world.getBlockState(pos);
                    state.getBlock().addCollisionBoxesToList(this.world, pos, state, area, boxes, this);
                }
            }
        }
        return boxes;
    }

    private void resetPositionToBB() {
        this.posX = (this.boundingBox.minX + this.boundingBox.maxX) / 2.0D;
        this.posY = this.boundingBox.minY;
        this.posZ = (this.boundingBox.minZ + this.boundingBox.maxZ) / 2.0D;
    }

    protected void updateFallState(double y, boolean onGround, Block block, BlockPos pos) {
        if (onGround) {
            if (this.fallDistance > 0.0F) {
                block.onFallenUpon(this.world, pos, this, this.fallDistance);
                this.fallDistance = 0.0F;
            }
        } else if (y < 0.0D) {
            this.fallDistance = (float) (this.fallDistance - y);
        }
    }

    public void fall(float distance, float damageMultiplier) {
        if (this.passenger != null) {
            this.passenger.fall(distance, damageMultiplier);
        }
    }

    public void resetFallDistance() {
        this.fallDistance = 0.0F;
    }

    /** Whether moving makes steps (walk callbacks on the blocks below). */
    protected boolean canTriggerWalking() {
        return this.isSolid();
    }

    protected boolean isSolid() {
        return true;
    }

    /** Updates inWater from the blocks in the box; water puts out fire and ends a fall. */
    public boolean handleWaterMovement() {
        if (this.isMaterialInBox(this.boundingBox.expand(0.0D, -0.4D, 0.0D).contract(0.001D, 0.001D, 0.001D), Material.WATER)) {
            this.fallDistance = 0.0F;
            this.inWater = true;
            this.fire = 0;
        } else {
            this.inWater = false;
        }
        return this.inWater;
    }

    public boolean isInWater() {
        return this.inWater;
    }

    public boolean isWet() {
        return this.inWater;
    }

    public boolean isInLava() {
        return this.isMaterialInBox(this.boundingBox.expand(-0.1D, -0.4D, -0.1D), Material.LAVA);
    }

    protected boolean isMaterialInBox(AxisAlignedBB box, Material material) {
        int minX = MathHelper.floor(box.minX);
        int maxX = MathHelper.floor(box.maxX + 1.0D);
        int minY = MathHelper.floor(box.minY);
        int maxY = MathHelper.floor(box.maxY + 1.0D);
        int minZ = MathHelper.floor(box.minZ);
        int maxZ = MathHelper.floor(box.maxZ + 1.0D);
        for (int x = minX; x < maxX; ++x) {
            for (int y = minY; y < maxY; ++y) {
                for (int z = minZ; z < maxZ; ++z) {
                    if (this.world.getBlockState(new BlockPos(x, y, z)).getBlock().getMaterial() == material) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Adds to the motion along the facing: strafe sideways, forward ahead, scaled by friction. */
    public void moveFlying(float strafe, float forward, float friction) {
        float length = strafe * strafe + forward * forward;
        if (length >= 1.0E-4F) {
            length = MathHelper.sqrt(length);
            if (length < 1.0F) {
                length = 1.0F;
            }
            length = friction / length;
            strafe *= length;
            forward *= length;
            float sin = MathHelper.sin(this.rotationYaw * (float) Math.PI / 180.0F);
            float cos = MathHelper.cos(this.rotationYaw * (float) Math.PI / 180.0F);
            this.motionX += strafe * cos - forward * sin;
            this.motionZ += forward * cos + strafe * sin;
        }
    }

    /** Moves by the offset, as move does. */
    public void moveFlying(double x, double y, double z) {
        this.move(x, y, z);
    }

    public void addVelocity(double x, double y, double z) {
        this.motionX += x;
        this.motionY += y;
        this.motionZ += z;
        this.needsSync = true;
    }

    public void setVelocity(double x, double y, double z) {
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;
    }

    /** Pushes this and the other entity apart when their centres are closer than 0.01 blocks. */
    public void applyEntityCollision(Entity other) {
        if (other.passenger != this && other.vehicle != this) {
            double dx = other.posX - this.posX;
            double dz = other.posZ - this.posZ;
            double distance = Math.max(Math.abs(dx), Math.abs(dz));
            if (distance >= 0.01D) {
                distance = Math.sqrt(distance);
                dx /= distance;
                dz /= distance;
                double scale = Math.min(1.0D, 1.0D / distance);
                dx = dx * scale * 0.05D;
                dz = dz * scale * 0.05D;
                if (this.passenger == null) {
                    this.addVelocity(-dx, 0.0D, -dz);
                }
                if (other.passenger == null) {
                    other.addVelocity(dx, 0.0D, dz);
                }
            }
        }
    }

    public void onCollideWithPlayer(Player player) {
    }

    public boolean canBeCollidedWith() {
        return this.isClientSide();
    }

    protected boolean isClientSide() {
        return this.isFireImmune2();
    }

    protected boolean isFireImmune2() {
        return false;
    }

    public boolean canBePushed() {
        return false;
    }

    /** Whether the player may sit on (ride) this entity. */
    protected boolean isSittable(Player player) {
        return true;
    }

    public boolean isEntityAlive() {
        return !this.dead;
    }

    public boolean isAlive() {
        return this.isEntityAlive();
    }

    public boolean isEntityInvulnerable() {
        return this.invulnerable;
    }

    public boolean isInvulnerableTo(DamageSource source) {
        return this.invulnerable && source != DamageSource.OUT_OF_WORLD;
    }

    public boolean isImmune(DamageSource source) {
        return this.isInvulnerableTo(source);
    }

    protected void setBeenAttacked() {
        this.needsSync = true;
    }

    public boolean attackEntityFrom(DamageSource source, float amount) {
        return this.hurt(source, amount);
    }

    /** Takes a hit; the base entity only notes that it was attacked. */
    public boolean hurt(DamageSource source, float amount) {
        if (this.isInvulnerableTo(source)) {
            return false;
        }
        this.setBeenAttacked();
        return false;
    }

    public boolean damage(DamageSource source, int amount) {
        return this.attackEntityFrom(source, amount);
    }

    /** Called when an entity hits this one directly; true stops the hit's damage. */
    public boolean attackEntity(Entity attacker) {
        return false;
    }

    /** Handles a status byte sent for this entity by the server. */
    public void handleStatusUpdate(byte status) {
    }

    public boolean interact(Player player) {
        return false;
    }

    /** Interaction at a point of the entity's box; false lets the plain interaction follow. */
    public boolean canInteract(Player player, Vec3 hit) {
        return this.applyPlayerInteraction(player, hit);
    }

    public boolean applyPlayerInteraction(Player player, Vec3 hit) {
        return false;
    }

    public float getEyeHeight() {
        return this.height * 0.85F;
    }

    public double getYOffset() {
        return 0.0D;
    }

    public double getMountedYOffset() {
        return this.height * 0.75D;
    }

    /** Keeps the rider on top of this entity. */
    public void updatePassenger() {
        if (this.passenger != null) {
            this.passenger.setPosition(this.posX, this.posY + this.getMountedYOffset() + this.passenger.getYOffset(), this.posZ);
        }
    }

    public boolean isRiding() {
        return this.vehicle != null;
    }

    /** Mounts the given entity, or dismounts when it is null or already ridden by this one. */
    public void mountEntity(Entity entity) {
        if (entity == null || this.vehicle == entity) {
            if (this.vehicle != null) {
                this.setLocationAndAngles(this.vehicle.posX, this.vehicle.boundingBox.minY + this.vehicle.height, this.vehicle.posZ, this.rotationYaw, this.rotationPitch);
                this.vehicle.passenger = null;
            }
            this.vehicle = null;
        } else {
            if (this.vehicle != null) {
                this.vehicle.passenger = null;
            }
            if (entity.passenger != null) {
                entity.passenger.vehicle = null;
            }
            this.vehicle = entity;
            entity.passenger = this;
        }
    }

    public double getDistance(double x, double y, double z) {
        return Math.sqrt(this.getDistanceSq(x, y, z));
    }

    public double getDistanceSq(double x, double y, double z) {
        double dx = this.posX - x;
        double dy = this.posY - y;
        double dz = this.posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double getDistanceSq(BlockPos pos) {
        return pos.distanceSq(this.posX, this.posY, this.posZ);
    }

    public double getDistanceSqToCenter(BlockPos pos) {
        return pos.distanceSq(this.posX - 0.5D, this.posY - 0.5D, this.posZ - 0.5D);
    }

    public double getDistanceSqToEntity(Entity other) {
        return this.getDistanceSq(other.posX, other.posY, other.posZ);
    }

    public double getDistanceSq(Entity other) {
        return this.getDistanceSqToEntity(other);
    }

    public double distanceSqToEntity(Entity other) {
        return this.getDistanceSqToEntity(other);
    }

    public double distanceSqTo(Entity other) {
        return this.getDistanceSqToEntity(other);
    }

    public float getDistanceToEntity(Entity other) {
        return (float) Math.sqrt(this.getDistanceSqToEntity(other));
    }

    public float distanceTo(Entity other) {
        return this.getDistanceToEntity(other);
    }

    /** Whether the entity is near enough to the camera to be drawn. */
    public boolean isInRangeToPoint(double x, double y, double z) {
        return this.isWithinRange(this.getDistanceSq(x, y, z));
    }

    /** Whether a squared distance is within drawing range, which grows with the size of the box. */
    public boolean isWithinRange(double distanceSq) {
        double range = this.boundingBox.getAverageEdgeLength();
        if (Double.isNaN(range)) {
            range = 1.0D;
        }
        range = range * 64.0D * this.renderDistanceWeight;
        return distanceSq < range * range;
    }

    /** The packed sky and block light at the entity's eyes, for drawing it. */
    public int getBrightnessForRender(float partialTicks) {
        BlockPos pos = new BlockPos(this.posX, this.posY + this.getEyeHeight(), this.posZ);
        return this.world.isBlockLoaded(pos) ? this.world.getCombinedLight(pos, 0) : 0;
    }

    /** How bright the light at the entity's eyes is, from 0 to 1. */
    public float getBrightness(float partialTicks) {
        BlockPos pos = new BlockPos(this.posX, this.posY + this.getEyeHeight(), this.posZ);
        return this.world.isBlockLoaded(pos) ? this.world.getLightBrightness(pos) : 0.0F;
    }

    /** The unit vector the entity looks along, at its interpolated rotation. */
    public Vec3 getLook(float partialTicks) {
        if (partialTicks == 1.0F) {
            return this.getVectorForRotation(this.rotationPitch, this.rotationYaw);
        }
        float pitch = this.prevRotationPitch + (this.rotationPitch - this.prevRotationPitch) * partialTicks;
        float yaw = this.prevRotationYaw + (this.rotationYaw - this.prevRotationYaw) * partialTicks;
        return this.getVectorForRotation(pitch, yaw);
    }

    public Vec3 getLookVec() {
        return this.getLook(1.0F);
    }

    protected final Vec3 getVectorForRotation(float pitch, float yaw) {
        float cosYaw = MathHelper.cos(-yaw * 0.017453292F - (float) Math.PI);
        float sinYaw = MathHelper.sin(-yaw * 0.017453292F - (float) Math.PI);
        float cosPitch = -MathHelper.cos(-pitch * 0.017453292F);
        float sinPitch = MathHelper.sin(-pitch * 0.017453292F);
        return new Vec3(sinYaw * cosPitch, sinPitch, cosYaw * cosPitch);
    }

    /** The block the entity stands in. */
    public BlockPos getPosition() {
        return new BlockPos(this.posX, this.posY + 0.5D, this.posZ);
    }

    /** The eye position, interpolated between the last and the current update. */
    public Vec3 getPosition(float partialTicks) {
        if (partialTicks == 1.0F) {
            return new Vec3(this.posX, this.posY + this.getEyeHeight(), this.posZ);
        }
        double x = this.prevX + (this.posX - this.prevX) * partialTicks;
        double y = this.prevY + (this.posY - this.prevY) * partialTicks + this.getEyeHeight();
        double z = this.prevZ + (this.posZ - this.prevZ) * partialTicks;
        return new Vec3(x, y, z);
    }

    @Override
    public double getX() {
        return this.posX;
    }

    @Override
    public double getY() {
        return this.posY;
    }

    @Override
    public double getZ() {
        return this.posZ;
    }

    public Vec3 getPositionVector() {
        return new Vec3(this.posX, this.posY, this.posZ);
    }

    public Direction getHorizontalFacing() {
        return Direction.byHorizontalIndex(MathHelper.floor(this.rotationYaw * 4.0F / 360.0F + 0.5D) & 3);
    }

    public boolean isEntityInsideOpaqueBlock() {
        for (int i = 0; i < 8; ++i) {
            double x = this.posX + ((i & 1) - 0.5F) * this.width * 0.8F;
            double y = this.posY + this.getEyeHeight() + ((i >> 1 & 1) - 0.5F) * 0.1F;
            double z = this.posZ + ((i >> 2 & 1) - 0.5F) * this.width * 0.8F;
            Block block = this.world.getBlockState(new BlockPos(x, y, z)).getBlock();
            if (block.isFullCube() && block.isOpaqueCube()) {
                return true;
            }
        }
        return false;
    }

    protected boolean getEntityFlag(int flag) {
        return (this.dataWatcher.getWatchableObjectByte(0) & 1 << flag) != 0;
    }

    protected void setEntityFlag(int flag, boolean set) {
        byte flags = this.dataWatcher.getWatchableObjectByte(0);
        if (set) {
            this.dataWatcher.updateObject(0, (byte) (flags | 1 << flag));
        } else {
            this.dataWatcher.updateObject(0, (byte) (flags & ~(1 << flag)));
        }
    }

    public boolean isSneaking() {
        return this.getEntityFlag(1);
    }

    public void setSneaking(boolean sneaking) {
        this.setEntityFlag(1, sneaking);
    }

    public boolean isSprinting() {
        return this.getEntityFlag(3);
    }

    public void setSprinting(boolean sprinting) {
        this.setEntityFlag(3, sprinting);
    }

    public boolean isEating() {
        return this.getEntityFlag(4);
    }

    public void setEating(boolean eating) {
        this.setEntityFlag(4, eating);
    }

    public boolean isInvisible() {
        return this.getEntityFlag(5);
    }

    public void setInvisible(boolean invisible) {
        this.setEntityFlag(5, invisible);
    }

    public int getAir() {
        return this.dataWatcher.getWatchableObjectShort(1);
    }

    public void setAir(int air) {
        this.dataWatcher.updateObject(1, (short) air);
    }

    public boolean isSilent() {
        return this.dataWatcher.getWatchableObjectByte(4) == 1;
    }

    public void setSilent(boolean silent) {
        this.dataWatcher.updateObject(4, (byte) (silent ? 1 : 0));
    }

    /** Plays a sound at the entity, unless it is silent. */
    public void playSound(String sound, float volume, float pitch) {
        if (!this.isSilent()) {
            this.world.playSoundAtEntity(this, sound, volume, pitch);
        }
    }

    public String getCustomNameTag() {
        return this.dataWatcher.getWatchableObjectString(2);
    }

    public void setCustomNameTag(String name) {
        this.dataWatcher.updateObject(2, name);
    }

    public boolean hasCustomName() {
        return this.getCustomNameTag().length() > 0;
    }

    public boolean getAlwaysRenderNameTag() {
        return this.dataWatcher.getWatchableObjectByte(3) == 1;
    }

    public void setAlwaysRenderNameTag(boolean always) {
        this.dataWatcher.updateObject(3, (byte) (always ? 1 : 0));
    }

    /** The custom name, or the translated name of the entity's kind. */
    protected String getName() {
        if (this.hasCustomName()) {
            return this.getCustomNameTag();
        }
        return Translator.translate("entity." + this.getClass().getSimpleName() + ".name");
    }

    public String getCustomName() {
        return this.getCustomNameTag();
    }

    /** The name, showing the entity on hover and inserting its id on a click with shift. */
    public ChatComponent getDisplayName() {
        TextComponent component = new TextComponent(this.getName());
        component.getStyle().setHoverEvent(this.getHoverEvent());
        component.getStyle().setInsertion(this.getUniqueID().toString());
        return component;
    }

    /** A hover event that shows the entity's id, kind and name. */
    protected HoverEvent getHoverEvent() {
        NbtCompound tag = new NbtCompound();
        tag.setString("id", this.getUniqueID().toString());
        tag.setString("type", this.getClass().getSimpleName());
        tag.setString("name", this.getName());
        return new HoverEvent(HoverEventAction.SHOW_ENTITY, new TextComponent(tag.toString()));
    }

    /** The sound of the entity being broken, as hanging entities are. */
    protected void playBreakSound() {
        this.playSound("dig.wood", 1.0F, 1.0F);
    }

    protected String getHurtSound() {
        return "game.neutral.hurt";
    }

    protected String getDeathSound() {
        return "game.neutral.die";
    }

    /** Ticks between two idle sounds. */
    public int getTickRate() {
        return 80;
    }

    /** Drops the stack as an item entity at the given height above the mob's feet. */
    public EntityItem entityDropItem(ItemStack stack, float offsetY) {
        if (stack.count != 0 && stack.getItem() != null) {
            EntityItem item = new EntityItem(this.world, this.posX, this.posY + offsetY, this.posZ, stack);
            item.setDefaultPickupDelay();
            this.world.spawnEntityInWorld(item);
            return item;
        }
        return null;
    }

    public EntityItem spawnAtLocation(ItemStack stack, float offsetY) {
        return this.entityDropItem(stack, offsetY);
    }

    public EntityItem dropItemStack(ItemStack stack, float offsetY) {
        return this.entityDropItem(stack, offsetY);
    }

    public EntityItem dropItem(Item item, int count) {
        return this.entityDropItem(new ItemStack(item, count, 0), 0.0F);
    }

    /** The armour worn, or null for entities that wear none. */
    public ItemStack[] getArmorItems() {
        return null;
    }

    public ItemStack getEquipmentInSlot(int slot) {
        return null;
    }

    public void setEquipment(int slot, ItemStack stack) {
    }

    public boolean replaceItemInInventory(int slot, ItemStack stack) {
        return false;
    }

    /**
     * Saves the entity with its id (the name EntityList has for its kind) into the tag; false
     * (nothing written) once it is dead or when its kind has no name.
     */
    public boolean canInteract(NbtCompound tag) {
        String id = EntityList.getEntityString(this);
        if (this.dead || id == null) {
            return false;
        }
        tag.setString("id", id);
        this.writeToNBT(tag);
        return true;
    }

    /** Writes the base fields, then the subclass's own. */
    public void writeToNBT(NbtCompound tag) {
        tag.setTag("Pos", this.newDoubleList(this.posX, this.posY, this.posZ));
        tag.setTag("Motion", this.newDoubleList(this.motionX, this.motionY, this.motionZ));
        ListTag rotation = new ListTag();
        rotation.add(new FloatTag(this.rotationYaw));
        rotation.add(new FloatTag(this.rotationPitch));
        tag.setTag("Rotation", rotation);
        tag.setFloat("FallDistance", this.fallDistance);
        tag.setShort("Fire", (short) this.fire);
        tag.setShort("Air", (short) this.getAir());
        tag.setBoolean("OnGround", this.onGround);
        tag.setBoolean("Invulnerable", this.invulnerable);
        tag.setBoolean("Silent", this.isSilent());
        tag.setInteger("PortalCooldown", this.portalCooldown);
        tag.putLong("UUIDMost", this.uuid.getMostSignificantBits());
        tag.putLong("UUIDLeast", this.uuid.getLeastSignificantBits());
        if (this.hasCustomName()) {
            tag.setString("CustomName", this.getCustomNameTag());
            tag.setBoolean("CustomNameVisible", this.getAlwaysRenderNameTag());
        }
        this.writeEntityToNBT(tag);
    }

    /** Reads the base fields, then the subclass's own. */
    public void readFromNBT(NbtCompound tag) {
        ListTag pos = tag.getTagList("Pos", 6);
        ListTag motion = tag.getTagList("Motion", 6);
        ListTag rotation = tag.getTagList("Rotation", 5);
        this.motionX = motion.getDouble(0);
        this.motionY = motion.getDouble(1);
        this.motionZ = motion.getDouble(2);
        // Speeds above 10 blocks a tick are dropped.
        if (Math.abs(this.motionX) > 10.0D) {
            this.motionX = 0.0D;
        }
        if (Math.abs(this.motionY) > 10.0D) {
            this.motionY = 0.0D;
        }
        if (Math.abs(this.motionZ) > 10.0D) {
            this.motionZ = 0.0D;
        }
        this.prevX = this.lastTickPosX = this.posX = pos.getDouble(0);
        this.prevY = this.lastTickPosY = this.posY = pos.getDouble(1);
        this.prevZ = this.lastTickPosZ = this.posZ = pos.getDouble(2);
        this.prevRotationYaw = this.rotationYaw = rotation.getFloat(0);
        this.prevRotationPitch = this.rotationPitch = rotation.getFloat(1);
        this.fallDistance = tag.getFloat("FallDistance");
        this.fire = tag.getShort("Fire");
        this.setAir(tag.getShort("Air"));
        this.onGround = tag.getBoolean("OnGround");
        this.invulnerable = tag.getBoolean("Invulnerable");
        this.setSilent(tag.getBoolean("Silent"));
        this.portalCooldown = tag.getInteger("PortalCooldown");
        if (tag.hasKey("UUIDMost", 4) && tag.hasKey("UUIDLeast", 4)) {
            this.uuid = new UUID(tag.getLong("UUIDMost"), tag.getLong("UUIDLeast"));
        }
        this.setPosition(this.posX, this.posY, this.posZ);
        this.setRotation(this.rotationYaw, this.rotationPitch);
        if (tag.hasKey("CustomName", 8) && tag.getString("CustomName").length() > 0) {
            this.setCustomNameTag(tag.getString("CustomName"));
        }
        this.setAlwaysRenderNameTag(tag.getBoolean("CustomNameVisible"));
        this.readEntityFromNBT(tag);
        if (this.shouldSetPosAfterLoading()) {
            this.setPosition(this.posX, this.posY, this.posZ);
        }
    }

    protected boolean shouldSetPosAfterLoading() {
        return true;
    }

    private ListTag newDoubleList(double... values) {
        ListTag list = new ListTag();
        for (double value : values) {
            list.add(new DoubleTag(value));
        }
        return list;
    }

    // The subclass hooks of writeToNBT and readFromNBT, under each spelling the subclasses use;
    // each one hands on to the next.

    protected void writeEntityToNBT(NbtCompound tag) {
        this.writeEntityToNbt(tag);
    }

    protected void writeEntityToNbt(NbtCompound tag) {
        this.writeEntityToNBT2(tag);
    }

    protected void writeEntityToNBT2(NbtCompound tag) {
        this.writeToNbt(tag);
    }

    protected void writeToNbt(NbtCompound tag) {
        this.writeEntityData(tag);
    }

    protected void writeEntityData(NbtCompound tag) {
    }

    protected void readEntityFromNBT(NbtCompound tag) {
        this.readEntityFromNbt(tag);
    }

    protected void readEntityFromNbt(NbtCompound tag) {
        this.readEntityFromNBT2(tag);
    }

    protected void readEntityFromNBT2(NbtCompound tag) {
        this.readEntityFromNBT3(tag);
    }

    protected void readEntityFromNBT3(NbtCompound tag) {
        this.readFromNbt(tag);
    }

    protected void readFromNbt(NbtCompound tag) {
        this.readEntityData(tag);
    }

    protected void readEntityData(NbtCompound tag) {
    }

    /**
     * The entity's details for a crash report: its kind and class, id, name, where it is, and its
     * rider and vehicle when it has them.
     */
    public void addEntityCrashInfo(ReportSection section) {
        section.addDetail("Entity Type", EntityList.getEntityString(this) + " (" + this.getClass().getCanonicalName() + ")");
        section.addDetail("Entity ID", this.entityId);
        section.addDetail("Entity Name", this.getName());
        section.addDetail("Entity's Exact location", new PositionCallable(section, this.posX, this.posY, this.posZ));
        section.addDetail("Entity's Momentum", String.format("%.2f, %.2f, %.2f", this.motionX, this.motionY, this.motionZ));
        if (this.passenger != null) {
            section.addDetail("Rider", new PassengerCallable(this));
        }
        if (this.vehicle != null) {
            section.addDetail("Riding", new VehicleCallable(this));
        }
    }

    @Override
    public String toString() {
        return String.format("%s['%s'/%d, x=%.2f, y=%.2f, z=%.2f]", this.getClass().getSimpleName(), this.getName(), this.entityId, this.posX, this.posY, this.posZ);
    }

    /** Struck by lightning: five points of damage, and set on fire unless already burning. */
    public void onStruckByLightning(LightningBolt bolt) {
        this.attackEntityFrom(DamageSource.LIGHTNING_BOLT, 5.0F);
        ++this.fire;
        if (this.fire == 1) {
            this.setFire(8);
        }
    }

    /** Drops count of the item at the given height above the entity's feet. */
    public EntityItem dropItemWithOffset(Item item, int count, float offsetY) {
        return this.entityDropItem(new ItemStack(item, count, 0), offsetY);
    }

    public EntityItem setLootTable(Item item, int count, float offsetY) {
        return this.dropItemWithOffset(item, count, offsetY);
    }

    public double distanceSq(Entity other) {
        return this.getDistanceSqToEntity(other);
    }

    public double getDistanceSqToPos(BlockPos pos) {
        return this.getDistanceSq(pos);
    }

    public boolean hasNoPassenger() {
        return this.passenger == null;
    }

    /** Plays the step sound of the block walked on. */
    protected void playStepSound(BlockPos pos, Block block) {
        SoundType soundType = block.soundType;
        if (!block.getMaterial().isLiquid()) {
            this.playSound(soundType.getStepSound(), soundType.getVolume() * 0.15F, soundType.getFrequency());
        }
    }

    /** Called with the height of a fall the entity has landed from. */
    protected void onFall(float distance) {
    }

    public void setEatingFlag(boolean eating) {
        this.setEating(eating);
    }

    public double distanceToSqr(Entity other) {
        return this.getDistanceSqToEntity(other);
    }

    /** Only a player can be a spectator. */
    public boolean isSpectator() {
        return false;
    }

    /** Another spelling of setLocationAndAngles. */
    public void setPositionAndAngles(double x, double y, double z, float yaw, float pitch) {
        this.setLocationAndAngles(x, y, z, yaw, pitch);
    }

    /** Another spelling of getHorizontalFacing. */
    public Direction getFacing() {
        return this.getHorizontalFacing();
    }

    /** The category of creatures this entity belongs to, or null for none (players, items ...). */
    public EnumCreatureType getEntityCategory() {
        for (EnumCreatureType type : EnumCreatureType.values()) {
            if (type.getEntityClass().isInstance(this)) {
                return type;
            }
        }
        return null;
    }

    /** Whether the block at the entity's eyes is made of the material. */
    public boolean isInsideOfMaterial(Material material) {
        BlockPos pos = new BlockPos(this.posX, this.posY + this.getEyeHeight(), this.posZ);
        return this.world.getBlockState(pos).getBlock().getMaterial() == material;
    }

    /** Another spelling of getPortalCooldown. */
    public int getPortalCooldownValue() {
        return this.getPortalCooldown();
    }

    /** Whether the entity passes over tripwire without setting it off; none does by default. */
    public boolean isIgnoringTripwire() {
        return false;
    }

    /** How much the block resists an explosion this entity causes. */
    public float getExplosionResistance(Explosion explosion, World world, BlockPos pos, BlockState state) {
        return state.getBlock().getExplosionResistance(this);
    }

    /** Whether an explosion this entity causes may break the block. */
    public boolean shouldExplode(Explosion explosion, World world, BlockPos pos, BlockState state, float power) {
        return true;
    }

    public boolean isOnGround() {
        return this.onGround;
    }

    /**
     * The entity's position along the facing: its coordinate on the facing's axis, negated for the
     * facings toward the lower end.
     */
    public double relativeTo(Direction direction) {
        return this.posX * direction.getStepX() + this.posY * direction.getStepY() + this.posZ * direction.getStepZ();
    }

    /** Where the entity's command results go, by kind; see setCommandStat. */
    private final CommandStats commandStats = new CommandStats();

    /** Sets the score the entity's stats bind the kind of result to, in the entity's world. */
    public void setCommandStat(CommandStatType type, int value) {
        this.commandStats.setCommandStat(this.world, type, value);
    }

    /** Where the server last placed the entity, in 1/32 blocks; a client moves it on from there. */
    public int serverPosX;
    public int serverPosY;
    public int serverPosZ;
}
