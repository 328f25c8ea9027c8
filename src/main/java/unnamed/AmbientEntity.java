package unnamed;

/** A mob of the ambient spawn group, spawned for atmosphere. */
public abstract class AmbientEntity extends EntityLiving {
    public AmbientEntity(World world) {
        super(world);
    }
}
