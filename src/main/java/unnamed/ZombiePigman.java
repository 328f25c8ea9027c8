package unnamed;

/** The zombie pigman, a kind of zombie. */
public class ZombiePigman extends ZombieEntity {
    public ZombiePigman(World world) {
        super(world);
    }
}
