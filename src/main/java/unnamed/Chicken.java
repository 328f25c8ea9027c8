package unnamed;

/** The chicken, a farm animal. */
public class Chicken extends Animal {
    public Chicken(World world) {
        super(world);
    }

    @Override
    public AgeableCreature createChild(AgeableCreature mate) {
        return new Chicken(this.world);
    }
}
