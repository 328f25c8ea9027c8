package unnamed;

/** The slime, a hostile mob; its size scales it. */
public class EntitySlime extends EntityLiving {
    public float squishAmount;
    public float prevSquish;
    private int size = 1;

    public EntitySlime(World world) {
        super(world);
    }

    public int getSize() {
        return this.size;
    }
}
