package unnamed;

/** The skeleton, a monster; its type 1 is the wither skeleton. */
public class SkeletonEntity extends CreatureEntity implements Monster {
    private int skeletonType;

    public SkeletonEntity(World world) {
        super(world);
    }

    public int getSkeletonType() {
        return this.skeletonType;
    }

    @Override
    public CreatureAttribute getMonsterType() {
        return CreatureAttribute.UNDEAD;
    }
}
