package unnamed;

import java.util.List;

/**
 * An arrow: it falls and slows as it flies, hurts what it hits by its speed, and sticks where it
 * hits a block, shaking for a moment. A stuck arrow may be picked up again (see count).
 */
public class ArrowEntity extends Entity implements Projectile {
    /** Whether a player may pick the arrow up: 0 never, 1 into the inventory, 2 only in creative mode. */
    public int count;
    /** Ticks of shaking left after the arrow stuck. */
    public int arrowShake;
    /** The entity that shot the arrow, if any. */
    public Entity attacker;
    private boolean inGround;
    private BlockPos stuckPos;
    private int ticksInGround;
    private double damage = 2.0D;

    public ArrowEntity(World world) {
        super(world);
        this.renderDistanceWeight = 10.0D;
        this.setSize(0.5F, 0.5F);
    }

    public ArrowEntity(World world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
    }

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
        this.ticksInGround = 0;
    }

    /** Whether the arrow sets what it hits on fire (it is burning itself). */
    public boolean canIgnite() {
        return this.isBurning();
    }

    public void setDamage(double damage) {
        this.damage = damage;
    }

    public double getDamage() {
        return this.damage;
    }

    @Override
    public void onUpdate() {
        this.onEntityUpdate();
        if (this.arrowShake > 0) {
            --this.arrowShake;
        }
        if (this.inGround) {
            // Loose again once the block it stuck in is gone; removed after a minute in the ground.
            if (this.world.isAirBlock(this.stuckPos)) {
                this.inGround = false;
                this.motionX *= this.random.nextFloat() * 0.2F;
                this.motionY *= this.random.nextFloat() * 0.2F;
                this.motionZ *= this.random.nextFloat() * 0.2F;
                this.ticksInGround = 0;
            } else if (++this.ticksInGround >= 1200) {
                this.setDead();
            }
            return;
        }
        Vec3 start = new Vec3(this.posX, this.posY, this.posZ);
        Vec3 end = new Vec3(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        RayTraceResult hit = this.world.rayTraceBlocks(start, end);
        Entity struck = this.findEntityOnPath(start, hit != null && hit.typeOfHit != RayTraceType.MISS ? hit.hitVec : end);
        if (struck != null) {
            this.hitEntity(struck);
        } else if (hit != null && hit.typeOfHit == RayTraceType.BLOCK) {
            this.stuckPos = hit.getBlockPos();
            this.motionX = hit.hitVec.x - this.posX;
            this.motionY = hit.hitVec.y - this.posY;
            this.motionZ = hit.hitVec.z - this.posZ;
            double length = MathHelper.sqrt(this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ);
            // Pulled back a little out of the block's face.
            this.posX -= this.motionX / length * 0.05D;
            this.posY -= this.motionY / length * 0.05D;
            this.posZ -= this.motionZ / length * 0.05D;
            this.playSound("random.bowhit", 1.0F, 1.2F / (this.random.nextFloat() * 0.2F + 0.9F));
            this.inGround = true;
            this.arrowShake = 7;
        }
        this.posX += this.motionX;
        this.posY += this.motionY;
        this.posZ += this.motionZ;
        float horizontal = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
        this.rotationYaw = (float) (Math.atan2(this.motionX, this.motionZ) * 180.0D / Math.PI);
        this.rotationPitch = (float) (Math.atan2(this.motionY, horizontal) * 180.0D / Math.PI);
        float drag = this.isInWater() ? 0.6F : 0.99F;
        this.motionX *= drag;
        this.motionY = this.motionY * drag - 0.05D;
        this.motionZ *= drag;
        this.setPosition(this.posX, this.posY, this.posZ);
    }

    /** The nearest entity this tick's flight from start to end runs into, sparing the shooter in the first ticks. */
    private Entity findEntityOnPath(Vec3 start, Vec3 end) {
        AxisAlignedBB path = this.boundingBox.addCoord(end.x - start.x, end.y - start.y, end.z - start.z);
        List<Entity> candidates = this.world.getEntitiesWithinAABBExcludingEntity(this, path.expand(1.0D, 1.0D, 1.0D));
        Entity nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Entity entity : candidates) {
            if (!entity.canBeCollidedWith() || entity == this.attacker && this.ticksExisted < 5) {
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

    /** Hurts the entity by the arrow's speed times its damage; a refused hit bounces the arrow back. */
    private void hitEntity(Entity entity) {
        float speed = MathHelper.sqrt(this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ);
        int amount = MathHelper.ceil(speed * this.damage);
        DamageSource source = DamageSource.arrow(this, this.attacker == null ? this : this.attacker);
        if (this.canIgnite()) {
            entity.setFire(5);
        }
        if (entity.attackEntityFrom(source, amount)) {
            this.playSound("random.bowhit", 1.0F, 1.2F / (this.random.nextFloat() * 0.2F + 0.9F));
            this.setDead();
        } else {
            this.motionX *= -0.1D;
            this.motionY *= -0.1D;
            this.motionZ *= -0.1D;
            this.rotationYaw += 180.0F;
            this.prevRotationYaw += 180.0F;
        }
    }

    @Override
    public void onCollideWithPlayer(Player player) {
        if (this.world.isRemote || !this.inGround || this.arrowShake > 0) {
            return;
        }
        boolean pickedUp = this.count == 1 && player.inventory.addStack(new ItemStack(Items.ARROW, 1))
                || this.count == 2 && player.capabilities.isCreativeMode;
        if (pickedUp) {
            this.playSound("random.pop", 0.2F, ((this.random.nextFloat() - this.random.nextFloat()) * 0.7F + 1.0F) * 2.0F);
            player.onItemPickup(this);
            this.setDead();
        }
    }

    @Override
    protected boolean canTriggerWalking() {
        return false;
    }

    @Override
    protected void writeEntityData(NbtCompound tag) {
        if (this.stuckPos != null) {
            tag.setInteger("xTile", this.stuckPos.getX());
            tag.setInteger("yTile", this.stuckPos.getY());
            tag.setInteger("zTile", this.stuckPos.getZ());
        }
        tag.setShort("life", (short) this.ticksInGround);
        tag.setByte("shake", (byte) this.arrowShake);
        tag.setByte("inGround", (byte) (this.inGround ? 1 : 0));
        tag.setByte("pickup", (byte) this.count);
        tag.putDouble("damage", this.damage);
    }

    @Override
    protected void readEntityData(NbtCompound tag) {
        if (tag.hasKey("xTile", 99)) {
            this.stuckPos = new BlockPos(tag.getInteger("xTile"), tag.getInteger("yTile"), tag.getInteger("zTile"));
        }
        this.ticksInGround = tag.getShort("life");
        this.arrowShake = tag.getByte("shake") & 255;
        this.inGround = tag.getByte("inGround") == 1 && this.stuckPos != null;
        this.count = tag.getByte("pickup");
        if (tag.hasKey("damage", 99)) {
            this.damage = tag.getDouble("damage");
        }
    }
}
