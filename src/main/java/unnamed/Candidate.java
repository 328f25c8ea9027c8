package unnamed;

/**
 * An entity weighed as a candidate by a creature, together with the entity it is after.
 */
public abstract class Candidate extends Entity {
    public Entity target;

    public Candidate(World world) {
        super(world);
    }
}
