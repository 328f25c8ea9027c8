package unnamed;

/**
 * The creeper's model: the figure of {@link HumanoidModel}, a head on an upright body standing on
 * four short legs, which it swings as it walks.
 */
public class CreeperModel extends HumanoidModel {
}
