package unnamed;

/**
 * Told by the server's scoreboard after each change, so that its saved copy is written again.
 */
public interface ScoreboardListener {
    void markChanged();
}
