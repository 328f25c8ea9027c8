// Stands in for the client's record of its player's statistics: the client player keeps it, nothing is recorded.
package unnamed;

public class Viewer {
}
