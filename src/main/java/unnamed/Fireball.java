package unnamed;

import java.util.List;

/**
 * A fireball: it flies straight, speeding up along its acceleration and slowed by the air, and
 * burns what it hits. A hit on the fireball itself sends it back the way the attacker looks.
 */
public class Fireball extends Entity {
    public LivingEntity shootingEntity;
    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;
    /** The factor on the acceleration. */
    protected float speed = 1.0F;
    /** Ticks left in the air before the fireball burns out. */
    protected int lifetime = 600;
    public float eyeHeight;

    public Fireball(World world) {
        super(world);
        this.setSize(1.0F, 1.0F);
        this.eyeHeight = this.height * 0.5F;
    }

    public Fireball(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
        this(world);
        this.setLocationAndAngles(x, y, z, this.rotationYaw, this.rotationPitch);
        this.setAcceleration(accelX, accelY, accelZ);
    }

    /** Shot by the entity from where it stands, toward the given direction spread a little. */
    public Fireball(World world, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        this(world);
        this.shootingEntity = shooter;
        this.setLocationAndAngles(shooter.posX, shooter.posY, shooter.posZ, shooter.rotationYaw, shooter.rotationPitch);
        this.motionX = 0.0D;
        this.motionY = 0.0D;
        this.motionZ = 0.0D;
        this.setAcceleration(accelX + this.random.nextGaussian() * 0.4D, accelY + this.random.nextGaussian() * 0.4D, accelZ + this.random.nextGaussian() * 0.4D);
    }

    /** Sets the acceleration to a tenth of a block a tick along the given direction. */
    private void setAcceleration(double x, double y, double z) {
        double length = MathHelper.sqrt(x * x + y * y + z * z);
        this.accelerationX = x / length * 0.1D;
        this.accelerationY = y / length * 0.1D;
        this.accelerationZ = z / length * 0.1D;
    }

    @Override
    public float getEyeHeight() {
        return this.eyeHeight;
    }

    @Override
    public boolean canBeCollidedWith() {
        return true;
    }

    @Override
    public void onUpdate() {
        if (!this.world.isRemote && (this.shootingEntity != null && this.shootingEntity.dead || this.lifetime-- <= 0)) {
            this.setDead();
            return;
        }
        this.onEntityUpdate();
        this.setFire(1);
        Vec3 start = new Vec3(this.posX, this.posY, this.posZ);
        Vec3 end = new Vec3(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        RayTraceResult hit = this.world.rayTraceBlocks(start, end);
        Entity struck = this.findEntityOnPath(start, hit != null && hit.typeOfHit != RayTraceType.MISS ? hit.hitVec : end);
        if (struck != null) {
            hit = new RayTraceResult(struck);
        }
        if (hit != null && hit.typeOfHit != RayTraceType.MISS) {
            this.onImpact(hit);
        }
        this.posX += this.motionX;
        this.posY += this.motionY;
        this.posZ += this.motionZ;
        float horizontal = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
        this.rotationYaw = (float) (Math.atan2(this.motionZ, this.motionX) * 180.0D / Math.PI) + 90.0F;
        this.rotationPitch = (float) (Math.atan2(horizontal, this.motionY) * 180.0D / Math.PI) - 90.0F;
        float drag = this.isInWater() ? 0.8F : 0.95F;
        this.motionX = (this.motionX + this.accelerationX * this.speed) * drag;
        this.motionY = (this.motionY + this.accelerationY * this.speed) * drag;
        this.motionZ = (this.motionZ + this.accelerationZ * this.speed) * drag;
        this.setPosition(this.posX, this.posY, this.posZ);
    }

    /** The nearest entity (not the shooter in its first ticks) this tick's flight from start to end runs into. */
    protected Entity findEntityOnPath(Vec3 start, Vec3 end) {
        AxisAlignedBB path = this.boundingBox.addCoord(end.x - start.x, end.y - start.y, end.z - start.z);
        List<Entity> candidates = this.world.getEntitiesWithinAABBExcludingEntity(this, path.expand(1.0D, 1.0D, 1.0D));
        Entity nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Entity entity : candidates) {
            if (!entity.canBeCollidedWith() || entity == this.shootingEntity && this.ticksExisted < 25) {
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

    /** Burns the entity hit for five seconds and goes out. */
    protected void onImpact(RayTraceResult hit) {
        if (!this.world.isRemote) {
            if (hit.entityHit != null && hit.entityHit.attackEntityFrom(DamageSource.fireball(this, this.shootingEntity), 5.0F)) {
                hit.entityHit.setFire(5);
            }
            this.setDead();
        }
    }

    /** A hit turns the fireball along the attacker's look, and it then counts as the attacker's. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (this.isInvulnerableTo(source)) {
            return false;
        }
        this.setBeenAttacked();
        Entity attacker = source.getEntity();
        if (attacker == null) {
            return false;
        }
        Vec3 look = attacker.getLookVec();
        this.motionX = look.x;
        this.motionY = look.y;
        this.motionZ = look.z;
        this.setAcceleration(look.x, look.y, look.z);
        if (attacker instanceof LivingEntity) {
            this.shootingEntity = (LivingEntity) attacker;
        }
        return true;
    }

    @Override
    public float getBrightness(float partialTicks) {
        return 1.0F;
    }

    @Override
    protected void writeEntityData(NbtCompound tag) {
        ListTag direction = new ListTag();
        direction.add(new DoubleTag(this.accelerationX));
        direction.add(new DoubleTag(this.accelerationY));
        direction.add(new DoubleTag(this.accelerationZ));
        tag.setTag("power", direction);
        tag.setInteger("life", this.lifetime);
    }

    @Override
    protected void readEntityData(NbtCompound tag) {
        if (tag.hasKey("power", 9)) {
            ListTag direction = tag.getTagList("power", 6);
            this.accelerationX = direction.getDouble(0);
            this.accelerationY = direction.getDouble(1);
            this.accelerationZ = direction.getDouble(2);
        }
        if (tag.hasKey("life", 99)) {
            this.lifetime = tag.getInteger("life");
        }
    }
}
