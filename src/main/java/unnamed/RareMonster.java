package unnamed;

/** The monster the default biome spawns with weight 1; the tree states nothing more of it. */
public class RareMonster extends CreatureEntity implements Monster {
    public RareMonster(World world) {
        super(world);
    }
}
