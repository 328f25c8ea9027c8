package unnamed;

/** Another name the structure and world code uses for the Blocks holder; the fortress's corridor and hall clear their insides with its FLOOR, air. */
public class Palette extends Blocks {
    public static final Block FLOOR = AIR;
}
