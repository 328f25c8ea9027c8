package unnamed;

/** A creature the forest biome spawns with weight 10; the tree states nothing more of it. */
public class ShrubFeature extends CreatureEntity {
    public ShrubFeature(World world) {
        super(world);
    }
}
