package unnamed;

/** The dragon. */
public class DragonEntity extends EntityLiving {
    public DragonEntity(World world) {
        super(world);
    }
}
