package unnamed;

/** A mob that flies. */
public abstract class FlyingMobEntity extends EntityLiving {
    public FlyingMobEntity(World world) {
        super(world);
    }
}
