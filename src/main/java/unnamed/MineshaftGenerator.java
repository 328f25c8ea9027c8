/*
 * Places mineshafts at random, optionally reading a "chance" setting from a map, and builds each
 * placed start as a SimpleStart from the inherited world and random.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class MineshaftGenerator extends Structure {

    private double chance = 0.004D;

    public MineshaftGenerator() {

    }

    @Override
    public String getName() {
        return "Mineshaft";
    }

    public MineshaftGenerator(Map map) {
        // Only the "chance" key is read; any other key is ignored.
        for(Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if(((String) entry.getKey()).equals("chance")) {
                chance = MathUtil.parseDoubleWithDefault((String) entry.getValue(), chance);
            }
        }
    }

    @Override
    protected boolean shouldPlace(int x, int z) {
        // Both tests must pass: with chance 0.004 at a position 40 from the origin, the second
        // passes 40 times in 80, about 0.002 overall; at the origin the max is 0, so nothing is
        // ever placed there, and from 80 out only the chance matters.
        return random.nextDouble() < chance && random.nextInt(80) < Math.max(Math.abs(x), Math.abs(z));
    }

    @Override
    protected StructureStart createStart(int x, int z) {
        return new SimpleStart(world, random, x, z);
    }

    /** The spawn entries of the monsters that spawn inside a mineshaft; the tree states none. */
    public List getSpawnList() {
        return this.spawnList;
    }

    private final List spawnList = Lists.newArrayList();
}
