/*
 * Feature contract adding a named placement of a cell from an inventory through a filter.
 */
package unnamed;

public interface GeneratorConfig extends Feature {
    Cell place(Inventory inventory, Filter filter);

    String getName();
}
