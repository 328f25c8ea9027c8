package unnamed;

/** The mutated variant a forest biome makes of itself. */
public class ForestMutation extends BiomeMutation {
    public ForestMutation(Biome outer, int id, Biome base) {
        super(id, base);
    }
}
