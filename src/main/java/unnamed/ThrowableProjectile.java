package unnamed;

import java.util.List;

/**
 * Something thrown (a potion, a snowball): it leaves the thrower's eyes along the look, falls and
 * slows in flight, and on the first block or entity it meets calls tick with what it hit.
 * Subclasses set the fall per tick (getRandomChance), the throwing speed (getBaseChance) and the
 * upward tilt of the throw in degrees (getMinimumChance).
 */
public abstract class ThrowableProjectile extends Entity implements Projectile {
    private LivingEntity thrower;
    private String throwerName;
    private int ticksInAir;

    public ThrowableProjectile(World world) {
        super(world);
        this.setSize(0.25F, 0.25F);
    }

    public ThrowableProjectile(World world, LivingEntity thrower) {
        this(world);
        this.thrower = thrower;
        this.setLocationAndAngles(thrower.posX, thrower.posY + thrower.getEyeHeight(), thrower.posZ, thrower.rotationYaw, thrower.rotationPitch);
        float yaw = this.rotationYaw / 180.0F * (float) Math.PI;
        float pitch = this.rotationPitch / 180.0F * (float) Math.PI;
        float tilted = (this.rotationPitch + this.getMinimumChance()) / 180.0F * (float) Math.PI;
        // Starts a little to the side of the eyes, as from the hand.
        this.posX -= MathHelper.cos(yaw) * 0.16F;
        this.posY -= 0.1D;
        this.posZ -= MathHelper.sin(yaw) * 0.16F;
        this.setPosition(this.posX, this.posY, this.posZ);
        this.motionX = -MathHelper.sin(yaw) * MathHelper.cos(pitch) * 0.4F;
        this.motionZ = MathHelper.cos(yaw) * MathHelper.cos(pitch) * 0.4F;
        this.motionY = -MathHelper.sin(tilted) * 0.4F;
        this.shoot(this.motionX, this.motionY, this.motionZ, this.getBaseChance(), 1.0F);
    }

    public ThrowableProjectile(World world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
    }

    /** How much faster it falls each tick. */
    protected float getRandomChance() {
        return 0.03F;
    }

    /** The speed it is thrown at. */
    protected float getBaseChance() {
        return 1.5F;
    }

    /** Degrees the throw is tilted from the thrower's look (negative is upward). */
    protected float getMinimumChance() {
        return 0.0F;
    }

    /** Called with what the projectile hit. */
    protected abstract void tick(RayTraceResult hitResult);

    @Override
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double length = MathHelper.sqrt(x * x + y * y + z * z);
        x = x / length + this.random.nextGaussian() * 0.0075D * inaccuracy;
        y = y / length + this.random.nextGaussian() * 0.0075D * inaccuracy;
        z = z / length + this.random.nextGaussian() * 0.0075D * inaccuracy;
        this.motionX = x * velocity;
        this.motionY = y * velocity;
        this.motionZ = z * velocity;
        float horizontal = MathHelper.sqrt(x * x + z * z);
        this.prevRotationYaw = this.rotationYaw = (float) (Math.atan2(x, z) * 180.0D / Math.PI);
        this.prevRotationPitch = this.rotationPitch = (float) (Math.atan2(y, horizontal) * 180.0D / Math.PI);
    }

    /** The one who threw it, found again by name after loading; null for a dispensed one. */
    public LivingEntity getThrower() {
        if (this.thrower == null && this.throwerName != null && this.throwerName.length() > 0) {
            this.thrower = this.world.getPlayerEntityByName(this.throwerName);
        }
        return this.thrower;
    }

    @Override
    public void onUpdate() {
        this.lastTickPosX = this.posX;
        this.lastTickPosY = this.posY;
        this.lastTickPosZ = this.posZ;
        super.onUpdate();
        ++this.ticksInAir;
        Vec3 start = new Vec3(this.posX, this.posY, this.posZ);
        Vec3 end = new Vec3(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        RayTraceResult hit = this.world.rayTraceBlocks(start, end);
        if (!this.world.isRemote) {
            Entity struck = this.findEntityOnPath(start, hit != null && hit.typeOfHit != RayTraceType.MISS ? hit.hitVec : end);
            if (struck != null) {
                hit = new RayTraceResult(struck);
            }
        }
        if (hit != null && hit.typeOfHit != RayTraceType.MISS) {
            this.tick(hit);
        }
        this.posX += this.motionX;
        this.posY += this.motionY;
        this.posZ += this.motionZ;
        float horizontal = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
        this.rotationYaw = (float) (Math.atan2(this.motionX, this.motionZ) * 180.0D / Math.PI);
        this.rotationPitch = (float) (Math.atan2(this.motionY, horizontal) * 180.0D / Math.PI);
        float drag = this.isInWater() ? 0.8F : 0.99F;
        this.motionX *= drag;
        this.motionY = this.motionY * drag - this.getRandomChance();
        this.motionZ *= drag;
        this.setPosition(this.posX, this.posY, this.posZ);
    }

    /** The nearest entity this tick's flight from start to end runs into, sparing the thrower in the first ticks. */
    private Entity findEntityOnPath(Vec3 start, Vec3 end) {
        AxisAlignedBB path = this.boundingBox.addCoord(end.x - start.x, end.y - start.y, end.z - start.z);
        List<Entity> candidates = this.world.getEntitiesWithinAABBExcludingEntity(this, path.expand(1.0D, 1.0D, 1.0D));
        LivingEntity owner = this.getThrower();
        Entity nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Entity entity : candidates) {
            if (!entity.canBeCollidedWith() || entity == owner && this.ticksInAir < 5) {
                continue;
            }
            if (entity.getBoundingBox().expand(0.3D, 0.3D, 0.3D).intersectsWith(path)) {
                double distance = start.squareDistanceTo(new Vec3(entity.posX, entity.posY, entity.posZ));
                if (distance < nearestDistance) {
                    nearest = entity;
                    nearestDistance = distance;
                }
            }
        }
        return nearest;
    }

    @Override
    protected void writeEntityData(NbtCompound tag) {
        this.writeAdditional(tag);
    }

    @Override
    protected void readEntityData(NbtCompound tag) {
        this.readAdditional(tag);
    }

    public void writeAdditional(NbtCompound tag) {
        if (this.thrower instanceof Player) {
            this.throwerName = ((Player) this.thrower).getPlayerName();
        }
        tag.setString("ownerName", this.throwerName == null ? "" : this.throwerName);
    }

    public void readAdditional(NbtCompound tag) {
        this.throwerName = tag.getString("ownerName");
    }
}
