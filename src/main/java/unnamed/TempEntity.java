package unnamed;

/**
 * An entity that is never spawned: the add-on layer places it at a point to aim at or test against.
 */
public class TempEntity extends Entity {
    public TempEntity(World world) {
        super(world);
    }
}
