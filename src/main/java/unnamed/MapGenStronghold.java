package unnamed;

/**
 * The strongholds of a world. The tree states no rule for where one starts, so none does until a
 * subclass says (Structure.shouldPlace).
 */
public class MapGenStronghold extends Structure {
    @Override
    public String getName() {
        return "Stronghold";
    }

    @Override
    protected StructureStart createStart(int chunkX, int chunkZ) {
        return new StrongholdStructureStart(this.world, this.random, chunkX, chunkZ);
    }
}
