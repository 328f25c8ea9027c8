// Stands in for the client's record of its player's statistics and achievements: the client player keeps one, nothing is recorded.
package unnamed;

public class StatTracker {
}
