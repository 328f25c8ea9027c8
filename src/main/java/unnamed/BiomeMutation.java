package unnamed;

/**
 * Another name the biome code uses for DelegateLayer: a variant of a biome registered under its
 * own id, a copy of the base biome a little higher and rougher, named after it with " M".
 */
public class BiomeMutation extends DelegateLayer {
    public BiomeMutation(int id, Biome base) {
        super(id, base);
    }
}
