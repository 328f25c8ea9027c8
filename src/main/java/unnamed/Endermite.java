package unnamed;

/** The endermite, a monster. */
public class Endermite extends CreatureEntity implements Monster {
    public Endermite(World world) {
        super(world);
    }
}
