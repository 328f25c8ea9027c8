package unnamed;

/**
 * The add-on layer's inventory tools object that InventoryHelper keeps; the tools themselves are
 * InventoryHelper's static methods.
 */
public class InventoryTools {
}
