package unnamed;

/**
 * Length limit of the motive title a painting packet carries.
 */
public class TitleLimits {

    public static final int MAX_LENGTH = 13;
}
