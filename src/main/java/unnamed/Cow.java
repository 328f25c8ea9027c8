package unnamed;

/** The cow, a farm animal. */
public class Cow extends Animal {
    /** Its grown size, which a calf is half of: as tall as the four-legged model on legs 12 high. */
    public Cow(World world) {
        super(world);
        this.setSize(0.6F, 1.3F);
    }

    @Override
    public AgeableCreature createChild(AgeableCreature mate) {
        return new Cow(this.world);
    }
}
