package unnamed;

/**
 * Who sees the name tags of a team's members; name is the form the team packet sends.
 */
public enum NameTagVisibility {
    ALWAYS("always"),
    NEVER("never"),
    HIDE_FOR_OTHER_TEAMS("hideForOtherTeams"),
    HIDE_FOR_OWN_TEAM("hideForOwnTeam");

    public final String name;

    NameTagVisibility(String name) {
        this.name = name;
    }
}
