package unnamed;

/** The enderman, a monster. */
public class Enderman extends CreatureEntity implements Monster {
    public Enderman(World world) {
        super(world);
    }
}
