/*
 * Marks a Sightable type as targetable without adding any members.
 */
package unnamed;

public interface Targetable extends Sightable {
}
