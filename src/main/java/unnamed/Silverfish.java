package unnamed;

/** The silverfish, a monster that hides in stone. */
public class Silverfish extends CreatureEntity implements Monster {
    public Silverfish(World world) {
        super(world);
    }

    public void swingArm() {
        this.swingItem();
    }
}
