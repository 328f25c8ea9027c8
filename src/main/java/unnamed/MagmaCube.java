package unnamed;

/** The magma cube, a kind of slime. */
public class MagmaCube extends EntitySlime {
    public MagmaCube(World world) {
        super(world);
    }
}
