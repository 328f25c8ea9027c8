package unnamed;

/** The zombie pigman, a kind of zombie. */
public class ZombiePigman extends ZombieEntity {
    public ZombiePigman(World world) {
        super(world);
    }

    /** Unlike the zombie it goes for no one of its own accord. */
    @Override
    public LivingEntity findNearestTarget() {
        return null;
    }
}
