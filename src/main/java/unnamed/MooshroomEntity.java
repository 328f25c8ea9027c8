package unnamed;

/** The mooshroom, a farm animal. */
public class MooshroomEntity extends Animal {
    public MooshroomEntity(World world) {
        super(world);
    }

    @Override
    public AgeableCreature createChild(AgeableCreature mate) {
        return new MooshroomEntity(this.world);
    }
}
