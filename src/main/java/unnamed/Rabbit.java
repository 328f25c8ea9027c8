package unnamed;

/** The rabbit, an animal. */
public class Rabbit extends Animal {
    public Rabbit(World world) {
        super(world);
    }

    @Override
    public AgeableCreature createChild(AgeableCreature mate) {
        return new Rabbit(this.world);
    }
}
