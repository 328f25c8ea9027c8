package unnamed;

/**
 * A criterion counted per team colour, registered as the prefix followed by the colour's name
 * ("teamkill.red").
 */
public class TeamColorScoreCriteria extends SimpleCriteria {

    public TeamColorScoreCriteria(String prefix, ChatColor color) {
        super(prefix + color.getName());
    }
}
