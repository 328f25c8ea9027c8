package unnamed;

/** The sheep, a farm animal with a fleece of a dye colour. */
public class Sheep extends Animal {
    private DyeColor fleeceColor = DyeColor.WHITE;
    private final EntityAIEatGrass eatGrassGoal = new EntityAIEatGrass(this);
    /** The ticks left of eating grass (40 at the start, the grass goes at 4), 0 when not eating. */
    private int sheepTimer;

    public Sheep(World world) {
        super(world);
        this.setSize(0.6F, 1.3F);
        this.tasks.addTask(5, this.eatGrassGoal);
    }

    /** The server's sheep takes its eating time from its goal. */
    @Override
    protected void updateAiTasks() {
        this.sheepTimer = this.eatGrassGoal.getTickCount();
        super.updateAiTasks();
    }

    /** A client's sheep counts its eating time down itself, from the start the server sent. */
    @Override
    public void onLivingUpdate() {
        if (this.world.isRemote) {
            this.sheepTimer = Math.max(0, this.sheepTimer - 1);
        }
        super.onLivingUpdate();
    }

    /** Status 10: the sheep starts eating grass. */
    @Override
    public void handleStatusUpdate(byte status) {
        if (status == 10) {
            this.sheepTimer = 40;
        } else {
            super.handleStatusUpdate(status);
        }
    }

    /** Eating grass makes a lamb grow up sooner. */
    @Override
    public void eatGrassBonus() {
        if (this.isChild()) {
            this.addGrowth(60);
        }
    }

    public DyeColor getFleeceColor() {
        return this.fleeceColor;
    }

    /** The red, green and blue of the dye colour, from 0 to 1. */
    public static float[] getColorComponents(DyeColor color) {
        int rgb = DyeColor.DYE_COLORS[color.getDyeDamage()];
        return new float[]{(rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F};
    }

    @Override
    public AgeableCreature createChild(AgeableCreature mate) {
        return new Sheep(this.world);
    }

    /**
     * How far the head is lowered to the grass, from 0 (up) to 1 (down): it goes down over the
     * first four ticks of eating and comes up over the last four.
     */
    public float getSwell(float partialTicks) {
        if (this.sheepTimer <= 0) {
            return 0.0F;
        }
        if (this.sheepTimer >= 4 && this.sheepTimer <= 36) {
            return 1.0F;
        }
        return this.sheepTimer < 4 ? (this.sheepTimer - partialTicks) / 4.0F : -(this.sheepTimer - 40 - partialTicks) / 4.0F;
    }

    /** The head's pitch in radians: bowed to the grass while eating, else the sheep's own pitch. */
    public float getSwellAngle(float partialTicks) {
        if (this.sheepTimer > 4 && this.sheepTimer <= 36) {
            return (float) Math.PI / 5.0F;
        }
        return this.sheepTimer > 0 ? (float) Math.PI / 5.0F * this.getSwell(partialTicks) : this.rotationPitch * (float) Math.PI / 180.0F;
    }
}
