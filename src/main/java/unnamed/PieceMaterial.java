package unnamed;

/** Another name the structure and world code uses for the Blocks holder; the fortress's turning rooms clear their insides with its FLOOR, air. */
public class PieceMaterial extends Blocks {
    public static final Block FLOOR = AIR;
}
