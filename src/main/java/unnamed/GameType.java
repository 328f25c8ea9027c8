/*
 * Player game modes, each with a numeric id and a lowercase name used for lookup. applyAbilities
 * sets the PlayerAbilities flags for the mode, and configure and configureAbilities simply call
 * it. The is* checks group the modes into pairs. byId and byName scan every constant and fall back
 * to SURVIVAL when nothing matches.
 */
package unnamed;

public enum GameType {

    /**
     * Id -1 keeps NOT_SET apart from the playable modes with ids 0 to 3.
     */
    NOT_SET ("NOT_SET", 0, -1, ""),
    SURVIVAL ("SURVIVAL", 1, 0, "survival"),
    CREATIVE ("CREATIVE", 2, 1, "creative"),
    ADVENTURE ("ADVENTURE", 3, 2, "adventure"),
    SPECTATOR ("SPECTATOR", 4, 3, "spectator");

    int id;
    String name;

    /**
     * Only the id and name are stored; the first two arguments are ignored.
     */
    private GameType(final String enumName, final int enumOrdinal, final int id, final String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Creative leaves isFlying as it was, spectator forces it on, and every other mode forces it
     * off.
     */
    public void applyAbilities(final PlayerAbilities abilities) {
        if (this == GameType.CREATIVE) {
            abilities.invulnerable = true;
            abilities.isCreativeMode = true;
            abilities.mayfly = true;
        } else if (this == GameType.SPECTATOR) {
            abilities.invulnerable = true;
            abilities.isCreativeMode = false;
            abilities.mayfly = true;
            abilities.isFlying = true;
        } else {
            abilities.invulnerable = false;
            abilities.isCreativeMode = false;
            abilities.mayfly = false;
            abilities.isFlying = false;
        }
        // Runs after the branches, so adventure and spectator players lose editing whatever the
        // flags were before.
        abilities.allowEdit = !this.isAdventureOrSpectator();
    }

    public boolean isAdventureOrSpectator() {
        return this == GameType.ADVENTURE || this == GameType.SPECTATOR;
    }

    public boolean isCreative() {
        return this == CREATIVE;
    }

    public boolean isSurvivalOrAdventure() {
        return this == GameType.SURVIVAL || this == GameType.ADVENTURE;
    }

    /**
     * An unknown id such as 7 returns SURVIVAL rather than null or NOT_SET.
     */
    public static GameType byId(final int id) {
        for (final GameType gameType : values()) {
            if (gameType.id == id) {
                return gameType;
            }
        }
        return SURVIVAL;
    }

    public static GameType byName(final String name) {
        for (final GameType gameType : values()) {
            // Case-sensitive equals on the stored name, so "Creative" and null both miss and fall
            // through to SURVIVAL.
            if (gameType.name.equals(name)) {
                return gameType;
            }
        }
        return SURVIVAL;
    }

    public void configure(final PlayerAbilities abilities) {
        this.applyAbilities(abilities);
    }

    public void configureAbilities(final PlayerAbilities abilities) {
        this.applyAbilities(abilities);
    }

    /** Adventure and spectator: modes that may not break or place blocks freely. */
    public boolean isAdventure() {
        return this.isAdventureOrSpectator();
    }

    public boolean isRestricted() {
        return this.isAdventureOrSpectator();
    }

    public boolean isSurvival() {
        // True for ADVENTURE as well as SURVIVAL.
        return this.isSurvivalOrAdventure();
    }
}
