package unnamed;

/** A boat. Nothing of how it floats or steers is known, so it is a plain entity; lily pads let it pass. */
public class EntityBoat extends Entity {

    public EntityBoat(World world) {
        super(world);
    }
}
