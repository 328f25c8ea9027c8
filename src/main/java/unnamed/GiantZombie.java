package unnamed;

/** The giant zombie, a monster. */
public class GiantZombie extends CreatureEntity implements Monster {
    public GiantZombie(World world) {
        super(world);
    }
}
