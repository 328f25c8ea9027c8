package unnamed;

/** The pig, a farm animal. */
public class PigEntity extends Animal {
    private boolean saddled;

    public PigEntity(World world) {
        super(world);
    }

    public boolean isSaddled() {
        return this.saddled;
    }

    @Override
    public AgeableCreature createChild(AgeableCreature mate) {
        return new PigEntity(this.world);
    }

    public void moveWithSpeed(float strafe, float forward) {
        this.moveEntityWithHeading(strafe, forward);
    }
}
