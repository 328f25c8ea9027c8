package unnamed;

/**
 * An objective of a scoreboard: a named score kept for each player, counted by its criteria.
 */
public class ScoreObjective implements Nameable {
    private final Scoreboard scoreboard;
    private final String name;
    private final ScoreCriteria criteria;
    private final String displayName;

    public ScoreObjective(Scoreboard scoreboard, String name, ScoreCriteria criteria) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.criteria = criteria;
        this.displayName = name;
    }

    public Scoreboard getScoreboard() {
        return this.scoreboard;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public ScoreCriteria getCriteria() {
        return this.criteria;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    /** Shown as a number or as hearts, as the criteria says. */
    public ScoreRenderType getRenderType() {
        return this.criteria.getRenderType();
    }

    @Override
    public ChatComponent getSurfaceBlock() {
        return new TextComponent(this.displayName);
    }

    @Override
    public boolean hasCustomName() {
        return false;
    }
}
