/*
 * Exposes a world and a reachability check for locations within range.
 */
package unnamed;

public interface Navigable {
   World getWorld();

   boolean canNavigateTo(PathNavigator navigator, Location location, float range);
}
