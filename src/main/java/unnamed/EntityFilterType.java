/*
 * Enum with two filter modes, EVERYTHING and MOBS, carrying no extra state.
 */
package unnamed;

public enum EntityFilterType {
    EVERYTHING, MOBS;

    private EntityFilterType() {
    }
}
