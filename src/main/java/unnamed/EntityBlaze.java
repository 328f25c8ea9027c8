package unnamed;

/** The blaze, a monster that shoots fireballs. */
public class EntityBlaze extends CreatureEntity implements Monster {
    private boolean aggressive;

    public EntityBlaze(World world) {
        super(world);
    }

    public boolean isAggressive() {
        return this.aggressive;
    }

    public void setAggressive(boolean aggressive) {
        this.aggressive = aggressive;
    }

    public int getFireResistance() {
        return this.fireResistance;
    }
}
