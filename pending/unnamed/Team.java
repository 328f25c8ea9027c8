package unnamed;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

/**
 * A team of a scoreboard: its registered name, the name it is shown under and the names of its
 * members.
 */
public class Team {
    private final Scoreboard scoreboard;
    private final String name;
    private final Set<String> members = Sets.newHashSet();
    private final String displayName;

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

    /** The members' names; the scoreboard adds and removes them here. */
    public Collection<String> getMembers() {
        return this.members;
    }

    public Collection<String> getMemberNames() {
        return this.members;
    }

    public boolean isSameNode(Team other) {
        return other != null && this.scoreboard == other.scoreboard && this.name.equals(other.name);
    }
}
