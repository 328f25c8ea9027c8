package unnamed;

/**
 * Marks the hostile mobs: what villagers count as enemies and what is spawned among the monsters.
 */
public interface Monster {
}
