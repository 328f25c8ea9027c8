package unnamed;

/** The spider, a monster. */
public class Spider extends CreatureEntity implements Monster {
    public Spider(World world) {
        super(world);
    }

    @Override
    public CreatureAttribute getMonsterType() {
        return CreatureAttribute.ARTHROPOD;
    }
}
