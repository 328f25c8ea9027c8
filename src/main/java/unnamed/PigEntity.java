package unnamed;

/** The pig, a farm animal. */
public class PigEntity extends Animal {
    private boolean saddled;
    /** Steers the saddled pig the way its rider looks. */
    private final AIRiderSteer aiControlledByPlayer;

    public PigEntity(World world) {
        super(world);
        this.setSize(0.6F, 0.9F);
        this.aiControlledByPlayer = new AIRiderSteer(this, 0.3F);
        this.tasks.addTask(2, this.aiControlledByPlayer);
    }

    public boolean isSaddled() {
        return this.saddled;
    }

    public void setSaddled(boolean saddled) {
        this.saddled = saddled;
    }

    public AIRiderSteer getAIControlledByPlayer() {
        return this.aiControlledByPlayer;
    }

    /**
     * Past the feeding of its breeding item: a saddle in hand saddles a grown pig, and a saddled
     * pig with no other rider carries the player.
     */
    @Override
    public boolean interact(Player player) {
        if (super.interact(player)) {
            return true;
        }
        ItemStack stack = player.getHeldItem();
        if (!this.saddled && !this.isChild() && stack != null && stack.getItem() == Items.SADDLE) {
            this.setSaddled(true);
            --stack.count;
            if (stack.count <= 0) {
                player.inventory.setStack(player.inventory.selectedSlot, null);
            }
            return true;
        }
        if (this.saddled && !this.world.isRemote && (this.passenger == null || this.passenger == player)) {
            player.mountEntity(this);
            return true;
        }
        return false;
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        tag.setBoolean("Saddle", this.saddled);
        super.writeEntityToNBT(tag);
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        this.saddled = tag.getBoolean("Saddle");
        super.readEntityFromNBT(tag);
    }

    @Override
    public AgeableCreature createChild(AgeableCreature mate) {
        return new PigEntity(this.world);
    }

    public void moveWithSpeed(float strafe, float forward) {
        this.moveEntityWithHeading(strafe, forward);
    }
}
