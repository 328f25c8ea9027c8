/*
 * Orders properties by comparing their names with String.compareTo; compare casts both arguments
 * to Property2, so other types throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

class PropertyKeyComparator implements Comparator {

  final BlockStateContainer holder;

  PropertyKeyComparator(BlockStateContainer stateContainer) {
    holder = stateContainer;
  }

  public int compareKeys(Property2 first, Property2 second) {
    return first.getName().compareTo(second.getName());
  }

  @Override
  public int compare(Object first, Object second) {
    return compareKeys((Property2)first, (Property2)second);
  }
}
