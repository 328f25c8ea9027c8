package unnamed;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

/**
 * A team of a scoreboard: its registered name, the name it is shown under, the text put before
 * and after its members' names, its colour, its options and the names of its members.
 */
public class Team {
    private final Scoreboard scoreboard;
    private final String name;
    private final Set<String> members = Sets.newHashSet();
    private final String displayName;
    private final String prefix = "";
    private final String suffix = "";
    private final boolean allowFriendlyFire = true;
    private final boolean seeFriendlyInvisibles = true;
    private final NameTagVisibility nameTagVisibility = NameTagVisibility.ALWAYS;
    private final ChatColor color = ChatColor.RESET;

    public Team(Scoreboard scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.displayName = name;
    }

    public String getName() {
        return this.name;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    /** The name the spectator menu shows: the display name. */
    public String getTeamName() {
        return this.getDisplayName();
    }

    /** The members' names; the scoreboard adds and removes them here. */
    public Collection<String> getMembers() {
        return this.members;
    }

    public Collection<String> getMemberNames() {
        return this.members;
    }

    public String getPrefix() {
        return this.prefix;
    }

    /** The prefix, whose format codes give the team's colour. */
    public String getColorPrefix() {
        return this.getPrefix();
    }

    public String getSuffix() {
        return this.suffix;
    }

    /** Bit 1: members may hurt each other; bit 2: members see each other when invisible. */
    public int packOptions() {
        int options = 0;
        if (this.allowFriendlyFire) {
            options |= 1;
        }
        if (this.seeFriendlyInvisibles) {
            options |= 2;
        }
        return options;
    }

    public NameTagVisibility getNameTagVisibility() {
        return this.nameTagVisibility;
    }

    public NameTagVisibility getParent() {
        return this.getNameTagVisibility();
    }

    /** The team's colour; the team packet sends its index, RESET (-1) for none. */
    public ChatColor getCollisionRule() {
        return this.color;
    }

    public boolean isSameNode(Team other) {
        return other != null && this.scoreboard == other.scoreboard && this.name.equals(other.name);
    }

    /** The player's name between the team's prefix and suffix; with no team, the name alone. */
    public static String formatPlayerName(Team team, String playerName) {
        return team == null ? playerName : team.getPrefix() + playerName + team.getSuffix();
    }
}
