package unnamed;

/**
 * An orb of experience: it floats toward the nearest player within eight blocks and gives its
 * value when touched. Orbs not collected vanish after five minutes.
 */
public class EntityXPOrb extends Entity {
    /** The largest orb a split makes. */
    private static final int LARGEST_ORB = 2048;

    /** Ticks since the orb appeared. */
    public int age;
    /** Ticks before a player may collect it. */
    public int delayBeforeCanPickup;
    private int health = 5;
    private int xpValue;
    private Player closestPlayer;
    private int playerSearchDelay;

    public EntityXPOrb(World world) {
        super(world);
        this.setSize(0.25F, 0.25F);
    }

    public EntityXPOrb(World world, double x, double y, double z, int value) {
        this(world);
        this.setPosition(x, y, z);
        this.rotationYaw = (float) (Math.random() * 360.0D);
        this.motionX = (Math.random() * 0.2D - 0.1D) * 2.0D;
        this.motionY = Math.random() * 0.2D * 2.0D;
        this.motionZ = (Math.random() * 0.2D - 0.1D) * 2.0D;
        this.xpValue = value;
    }

    /** The size of the next orb to split off the amount: the largest power of two not above it. */
    public static int getXPSplit(int amount) {
        return Integer.highestOneBit(Math.min(amount, LARGEST_ORB));
    }

    public int getXpValue() {
        return this.xpValue;
    }

    /** Which of the orb pictures to show: bigger orbs a later one, from 0 to 10. */
    public int getTextureIndex() {
        return Math.min(10, 31 - Integer.numberOfLeadingZeros(Math.max(1, this.xpValue)));
    }

    @Override
    protected boolean canTriggerWalking() {
        return false;
    }

    @Override
    public void onUpdate() {
        this.onEntityUpdate();
        if (this.delayBeforeCanPickup > 0) {
            --this.delayBeforeCanPickup;
        }
        this.motionY -= 0.03D;
        if (--this.playerSearchDelay <= 0 || this.closestPlayer != null && this.closestPlayer.getDistanceSqToEntity(this) > 64.0D) {
            this.closestPlayer = this.world.getClosestPlayerToEntity(this, 8.0D);
            this.playerSearchDelay = 20;
        }
        if (this.closestPlayer != null) {
            // Drawn toward the player's eyes, harder the closer it is.
            double dx = (this.closestPlayer.posX - this.posX) / 8.0D;
            double dy = (this.closestPlayer.posY + this.closestPlayer.getEyeHeight() / 2.0D - this.posY) / 8.0D;
            double dz = (this.closestPlayer.posZ - this.posZ) / 8.0D;
            double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
            double pull = 1.0D - distance;
            if (pull > 0.0D) {
                pull *= pull;
                this.motionX += dx / distance * pull * 0.1D;
                this.motionY += dy / distance * pull * 0.1D;
                this.motionZ += dz / distance * pull * 0.1D;
            }
        }
        this.move(this.motionX, this.motionY, this.motionZ);
        float friction = this.onGround ? 0.588F : 0.98F;
        this.motionX *= friction;
        this.motionY *= 0.98D;
        this.motionZ *= friction;
        if (this.onGround) {
            this.motionY *= -0.9D;
        }
        ++this.age;
        if (this.age >= 6000) {
            this.setDead();
        }
    }

    @Override
    public void onCollideWithPlayer(Player player) {
        if (!this.world.isRemote && this.delayBeforeCanPickup == 0) {
            this.playSound("random.orb", 0.1F, 0.5F * ((this.random.nextFloat() - this.random.nextFloat()) * 0.7F + 1.8F));
            player.onItemPickup(this);
            player.addExperience(this.xpValue);
            this.setDead();
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (this.isInvulnerableTo(source)) {
            return false;
        }
        this.setBeenAttacked();
        this.health = (int) (this.health - amount);
        if (this.health <= 0) {
            this.setDead();
        }
        return false;
    }

    @Override
    protected void writeEntityData(NbtCompound tag) {
        tag.setShort("Health", (short) this.health);
        tag.setShort("Age", (short) this.age);
        tag.setShort("Value", (short) this.xpValue);
    }

    @Override
    protected void readEntityData(NbtCompound tag) {
        this.health = tag.getShort("Health");
        this.age = tag.getShort("Age");
        this.xpValue = tag.getShort("Value");
    }

    /** The experience the orb is worth, as the spawn packet carries it. */
    public int getData() {
        return this.getXpValue();
    }
}
