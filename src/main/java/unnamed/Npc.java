package unnamed;

/**
 * Marks a non-player character, such as a villager.
 */
public interface Npc {
}
