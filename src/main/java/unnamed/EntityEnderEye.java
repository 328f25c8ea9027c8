package unnamed;

/**
 * A thrown ender eye: it rises and flies toward its target for a while, then either shatters or
 * drops back as an item.
 */
public class EntityEnderEye extends Entity {
    private double targetX;
    private double targetY;
    private double targetZ;
    private int despawnTimer;
    private boolean shatterOrDrop;

    public EntityEnderEye(World world) {
        super(world);
        this.setSize(0.25F, 0.25F);
    }

    public EntityEnderEye(World world, double x, double y, double z) {
        this(world);
        this.despawnTimer = 0;
        this.setPosition(x, y, z);
    }

    /**
     * Aims at the position: straight at it when it is near, else twelve blocks along the way to it,
     * eight blocks above the thrower. Four times in five the eye drops back afterwards.
     */
    public void setTargetPos(BlockPos pos) {
        double dx = pos.getX() - this.posX;
        double dz = pos.getZ() - this.posZ;
        float distance = MathHelper.sqrt(dx * dx + dz * dz);
        if (distance > 12.0F) {
            this.targetX = this.posX + dx / distance * 12.0D;
            this.targetZ = this.posZ + dz / distance * 12.0D;
            this.targetY = this.posY + 8.0D;
        } else {
            this.targetX = pos.getX();
            this.targetY = pos.getY();
            this.targetZ = pos.getZ();
        }
        this.despawnTimer = 0;
        this.shatterOrDrop = this.random.nextInt(5) > 0;
    }

    @Override
    public void onUpdate() {
        this.lastTickPosX = this.posX;
        this.lastTickPosY = this.posY;
        this.lastTickPosZ = this.posZ;
        super.onUpdate();
        this.posX += this.motionX;
        this.posY += this.motionY;
        this.posZ += this.motionZ;
        float horizontal = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
        this.rotationYaw = (float) (Math.atan2(this.motionX, this.motionZ) * 180.0D / Math.PI);
        this.rotationPitch = (float) (Math.atan2(this.motionY, horizontal) * 180.0D / Math.PI);
        if (!this.world.isRemote) {
            double dx = this.targetX - this.posX;
            double dz = this.targetZ - this.posZ;
            float distance = (float) Math.sqrt(dx * dx + dz * dz);
            float angle = (float) Math.atan2(dz, dx);
            double speed = horizontal + (distance - horizontal) * 0.0025D;
            if (distance < 1.0F) {
                speed *= 0.8D;
                this.motionY *= 0.8D;
            }
            this.motionX = Math.cos(angle) * speed;
            this.motionZ = Math.sin(angle) * speed;
            // Rises while below the target, sinks while above.
            if (this.posY < this.targetY) {
                this.motionY += (1.0D - this.motionY) * 0.015D;
            } else {
                this.motionY += (-1.0D - this.motionY) * 0.015D;
            }
        }
        this.setPosition(this.posX, this.posY, this.posZ);
        if (!this.world.isRemote && ++this.despawnTimer > 80) {
            this.setDead();
            if (this.shatterOrDrop) {
                this.world.spawnEntityInWorld(new EntityItem(this.world, this.posX, this.posY, this.posZ, new ItemStack(Items.ENDER_EYE)));
            } else {
                this.world.playAuxSFX(2003, new BlockPos(this), 0);
            }
        }
    }

    @Override
    public float getBrightness(float partialTicks) {
        return 1.0F;
    }

    @Override
    protected void writeEntityData(NbtCompound tag) {
    }

    @Override
    protected void readEntityData(NbtCompound tag) {
    }
}
