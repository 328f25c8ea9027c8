package unnamed;

/** The cow, a farm animal. */
public class Cow extends Animal {
    public Cow(World world) {
        super(world);
    }

    @Override
    public AgeableCreature createChild(AgeableCreature mate) {
        return new Cow(this.world);
    }
}
