package unnamed;

/** Another name of {@link MathHelper}, through which its static members are reached. */
public class Mth extends MathHelper {
}
