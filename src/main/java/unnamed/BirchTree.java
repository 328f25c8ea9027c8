package unnamed;

/** A creature the forest biome spawns with weight 2, when not dense; the tree states nothing more of it. */
public class BirchTree extends CreatureEntity {
    public BirchTree(World world) {
        super(world);
    }
}
