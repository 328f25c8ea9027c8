package unnamed;

/** The monster the default biome spawns with weight 100; the tree states nothing more of it. */
public class CommonMonster extends CreatureEntity implements Monster {
    public CommonMonster(World world) {
        super(world);
    }
}
