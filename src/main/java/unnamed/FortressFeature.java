package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * The fortresses of the nether. The tree states no rule for where one starts, so none does until a
 * subclass says (Structure.shouldPlace), and no creatures that spawn in one.
 */
public class FortressFeature extends Structure {
    private final List monsters = Lists.newArrayList();

    @Override
    public String getName() {
        return "Fortress";
    }

    @Override
    protected StructureStart createStart(int chunkX, int chunkZ) {
        return new FortressStart(this.world, this.random, chunkX, chunkZ);
    }

    /** The spawn entries of the monsters that spawn inside a fortress. */
    public List getMonsters() {
        return this.monsters;
    }
}
