// Stands in for the texture details a player-list entry may keep: entries hold one, nothing reads it.
package unnamed;

public class TexturesInfo {
}
