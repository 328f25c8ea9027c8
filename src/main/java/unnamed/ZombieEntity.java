package unnamed;

/** The zombie, a monster. */
public class ZombieEntity extends CreatureEntity implements Monster {
    private boolean villager;
    private int conversionTime;

    public ZombieEntity(World world) {
        super(world);
    }

    /** Whether this is a zombie villager. */
    public boolean isVillager() {
        return this.villager;
    }

    /** Whether it is being turned back into a villager. */
    public boolean isConverting() {
        return this.conversionTime > 0;
    }

    @Override
    public CreatureAttribute getMonsterType() {
        return CreatureAttribute.UNDEAD;
    }

    /** Makes it stay within the radius of the position. */
    public void moveTo(BlockPos center, int radius) {
        this.setHomePosAndDistance(center, radius);
    }
}
