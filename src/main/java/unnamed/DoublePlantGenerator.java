package unnamed;

/** Another name the biome code uses for FlowerGenerator. */
public class DoublePlantGenerator extends FlowerGenerator {
}
