package unnamed;

/** The bat, an ambient mob. */
public class EntityBat extends AmbientEntity {
    private boolean hanging;

    public EntityBat(World world) {
        super(world);
    }

    /** Whether it hangs upside down instead of flying. */
    public boolean getIsBatHanging() {
        return this.hanging;
    }
}
