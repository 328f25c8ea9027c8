/*
 * A lit explosive entity: the full constructor gives it a small random sideways push, a 0.2 upward
 * hop and an 80-tick fuse, and stores the igniter for getIgniter. Each onUpdate applies gravity,
 * moves, applies drag and ground bounce, then counts the fuse down; at zero it marks itself dead
 * and, only when the world is not remote, creates a strength-4 explosion at its mid-height. The
 * fuse is the only state saved to and loaded from NBT.
 */
package unnamed;

public class PrimedTnt extends Entity {
    public int fuse;

    private LivingEntity igniter;

    public PrimedTnt(World world) {
        super(world);
        preventSpawn = true;
        setSize(0.98F, 0.98F);
    }

    public PrimedTnt(World world, double x, double y, double z, LivingEntity igniter) {
        this(world);
        setPosition(x, y, z);
        // A random angle on the horizontal circle; the 0.02 factor keeps the sideways push small
        // next to the 0.2 hop.
        float angle = (float) (Math.random() * Math.PI * 2.0D);
        this.motionX = (-(float) Math.sin(angle) * 0.02F);
        this.motionY = 0.2F;
        this.motionZ = (-(float) Math.cos(angle) * 0.02F);
        this.fuse = 80;
        // The previous position is set to the spawn point so previous and current position agree
        // before the first update.
        this.prevX = x;
        this.prevY = y;
        this.prevZ = z;
        this.igniter = igniter;
    }

    @Override
    protected void entityInit() {

    }

    @Override
    protected boolean canTriggerWalking()
    {
        return false;
    }

    @Override
    public boolean isFireImmune2() {
        // Fire immunity holds only while the entity is not dead.
        return !this.dead;
    }

    @Override
    public void onUpdate() {
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.prevZ = this.posZ;
        // Gravity is added before moving and drag is applied after, so each update moves with the
        // speed gained in that update.
        this.motionY -= 0.04F;
        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.98F;
        this.motionY *= 0.98F;
        this.motionZ *= 0.98F;
        if (this.onGround) {
            this.motionX *= 0.7F;
            this.motionZ *= 0.7F;
            // On the ground, horizontal speed keeps 70% and vertical speed reverses at half size,
            // so a downward -0.4 becomes an upward 0.2.
            this.motionY *= -0.5;
        }

        // Post-decrement compares the old value, so a fresh fuse of 80 counts down on 80 updates
        // and explodes on the 81st, when it reads 0.
        if (this.fuse-- <= 0) {
            this.setDead();
            if (!this.world.isRemote) {
                this.explode();
            }
        } else {
            this.handleWaterMovement();
            this.world.spawnParticle(ParticleType.SMOKE_NORMAL, this.posX, this.posY + 0.5D, this.posZ, 0.0D,
                            0.0D, 0.0D);
        }
    }

    private void explode() {
        // The explosion is centered half the entity's height above its position.
        this.world.createExplosion(this, this.posX, this.posY + (double) (this.height / 2.0F), this.posZ, 4.0F,
                        true);
    }

    @Override
    protected void writeEntityToNBT2(NbtCompound par1NBTTagCompound) {
        // Written as a byte, so the stored fuse fits in -128..127, and it is read back with
        // getInt.
        par1NBTTagCompound.putByte("Fuse", (byte) this.fuse);
    }

    @Override
    protected void readEntityFromNBT2(NbtCompound par1NBTTagCompound) {
        this.fuse = par1NBTTagCompound.getInt("Fuse");
    }

    public LivingEntity getIgniter() {
        return this.igniter;
    }

    @Override
    public float getEyeHeight() {
        return 0.0F;
    }
}
