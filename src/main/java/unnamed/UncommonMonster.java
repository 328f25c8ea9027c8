package unnamed;

/** The monster the default biome spawns with weight 50; the tree states nothing more of it. */
public class UncommonMonster extends CreatureEntity implements Monster {
    public UncommonMonster(World world) {
        super(world);
    }
}
