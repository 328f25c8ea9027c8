package unnamed;

/** The mooshroom, a farm animal. */
public class MooshroomEntity extends Animal {
    public MooshroomEntity(World world) {
        super(world);
        this.setSize(0.6F, 1.3F);
    }

    @Override
    public AgeableCreature createChild(AgeableCreature mate) {
        return new MooshroomEntity(this.world);
    }
}
