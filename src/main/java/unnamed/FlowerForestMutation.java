package unnamed;

/** The mutated variant a forest biome makes of itself when it is one of the variant forests. */
public class FlowerForestMutation extends BiomeMutation {
    public FlowerForestMutation(Biome outer, int id, Biome base) {
        super(id, base);
    }
}
