package unnamed;

/**
 * A crafting recipe: whether a crafting grid matches it, what it makes, and what stays in the
 * grid. Recipes name each operation in different ways and take the grid as a CraftingInventory
 * or as any Inventory; each group of spellings calls round in a ring, so a recipe overrides one
 * of each group.
 */
public interface Recipe {
    default boolean matches(CraftingInventory grid, World world) {
        return craft(grid, world);
    }

    default boolean craft(CraftingInventory grid, World world) {
        return matches((Inventory) grid, world);
    }

    default boolean matches(Inventory grid, World world) {
        return matches((CraftingInventory) grid, world);
    }

    /** The stack the grid makes; only valid once matches returned true. */
    default ItemStack getCraftingResult(CraftingInventory grid) {
        return getOutput(grid);
    }

    default ItemStack getOutput(CraftingInventory grid) {
        return assemble(grid);
    }

    default ItemStack assemble(CraftingInventory grid) {
        return assemble((Inventory) grid);
    }

    default ItemStack assemble(Inventory grid) {
        return getCraftingResult((CraftingInventory) grid);
    }

    /** The number of grid cells the recipe uses. */
    default int getRecipeSize() {
        return size();
    }

    default int size() {
        return getIngredientCount();
    }

    default int getIngredientCount() {
        return getRecipeSize();
    }

    /** The recipe's usual output, or null where it depends on the grid. */
    default ItemStack getRecipeOutput() {
        return getResult();
    }

    default ItemStack getResult() {
        return getFirst();
    }

    default ItemStack getFirst() {
        return getRecipeOutput();
    }

    /** What stays in each grid cell after crafting (null for nothing). */
    default ItemStack[] getRemainingItems(CraftingInventory grid) {
        return getIngredients(grid);
    }

    default ItemStack[] getIngredients(CraftingInventory grid) {
        return getRemainingItems((Inventory) grid);
    }

    default ItemStack[] getRemainingItems(Inventory grid) {
        return getRemainingItems((CraftingInventory) grid);
    }
}
