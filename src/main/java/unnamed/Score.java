package unnamed;

import java.util.Comparator;

/**
 * One player's points in one objective.
 */
public class Score {
    /** Fewest points first. */
    public static final Comparator<Score> SCORE_COMPARATOR = new Comparator<Score>() {
        @Override
        public int compare(Score a, Score b) {
            return Integer.compare(a.getScorePoints(), b.getScorePoints());
        }
    };

    private final Scoreboard scoreboard;
    private final ScoreObjective objective;
    private final String playerName;
    private int points;

    public Score(Scoreboard scoreboard, ScoreObjective objective, String playerName) {
        this.scoreboard = scoreboard;
        this.objective = objective;
        this.playerName = playerName;
    }

    public String getPlayerName() {
        return this.playerName;
    }

    public ScoreObjective getObjective() {
        return this.objective;
    }

    public int getScorePoints() {
        return this.points;
    }

    public int getPoints() {
        return this.getScorePoints();
    }

    /** Sets the points and tells the scoreboard. */
    public void setScorePoints(int points) {
        this.points = points;
        this.scoreboard.onScoreUpdated(this);
    }
}
