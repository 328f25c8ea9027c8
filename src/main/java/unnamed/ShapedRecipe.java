/*
 * Describes a crafting recipe as a width by height pattern of ingredient stacks stored row by row,
 * plus one result stack. matches slides that pattern over every position in a 3 by 3 grid, trying
 * the mirrored and then the normal form at each, and matchesAt compares all nine grid cells for
 * one placement. assemble returns a copy of the result and, only when setMirrored was called, also
 * passes tag data from the grid's stacks onto that copy.
 */
package unnamed;

public class ShapedRecipe implements Recipe {

    private final int width;
    private final int height;
    private final ItemStack[] ingredients;
    private final ItemStack result;
    private boolean mirrored;

    public ShapedRecipe(int width, int height, ItemStack[] ingredients, ItemStack result) {
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.result = result;
    }

    @Override
    public ItemStack getFirst() {
        return result;
    }

    @Override
    public ItemStack[] getIngredients(CraftingInventory grid) {
        // Sized to the whole grid; empty slots and slots whose item fails isValid stay null.
        ItemStack[] items = new ItemStack[grid.getSize()];

        for (int i = 0; i < items.length; i++) {
            ItemStack item = grid.getSlot(i);

            if (item != null && item.getItem().isValid()) {
                items[i] = new ItemStack(item.getItem().toStack());
            }
        }

        return items;
    }

    @Override
    public boolean matches(CraftingInventory grid, World world) {
        // Offsets run from 0 to 3 minus the pattern size, e.g. a 1 by 2 pattern tries x 0..2 and y
        // 0..1, six placements, each in two orientations.
        for (int x = 0; x <= 3 - width; x++) {
            for (int y = 0; y <= 3 - height; y++) {
                if (matchesAt(grid, x, y, true))
                    return true;

                if (matchesAt(grid, x, y, false))
                    return true;
            }
        }

        return false;
    }

    private boolean matchesAt(CraftingInventory grid, int offsetX, int offsetY, boolean mirror) {
        for (int col = 0; col < 3; ++col) {
            for (int row = 0; row < 3; ++row) {
                int recipeX = col - offsetX;
                int recipeY = row - offsetY;
                ItemStack recipeItem = null;

                if (recipeX >= 0 && recipeY >= 0 && recipeX < width && recipeY < height) {
                    if (mirror) {
                        // Reverses the column within the row: for width 3, recipeX 0 reads index 2
                        // plus recipeY times 3.
                        recipeItem = ingredients[width - recipeX - 1 + recipeY * width];
                    } else {
                        recipeItem = ingredients[recipeX + recipeY * width];
                    }
                }

                ItemStack gridItem = grid.getSlotAt(col, row);
                // Cells outside the pattern have a null recipeItem, so any stack there fails the
                // match; a cell empty in both is skipped.
                if (gridItem != null || recipeItem != null) {

                    if (gridItem == null && recipeItem != null || gridItem != null && recipeItem == null)
                        return false;

                    // Both stacks are non-null here because the one-sided cases were rejected just
                    // above.
                    if (recipeItem.getItem() != gridItem.getItem())
                        return false;

                    // Short.MAX_VALUE in the recipe accepts any damage value
                    if (recipeItem.getDamage() != Short.MAX_VALUE && recipeItem.getDamage() != gridItem.getDamage())
                        return false;
                }
            }
        }

        return true;
    }

    @Override
    public ItemStack assemble(CraftingInventory grid) {
        ItemStack item = getFirst().copy();

        if (mirrored) {
            for (int i = 0; i < grid.getSize(); i++) {
                ItemStack slot = grid.getSlot(i);

                // copyFrom is called once per tagged slot, in slot order.
                if (slot != null && slot.hasTag()) {
                    item.copyFrom((NbtCompound) slot.getTag().copy());
                }
            }

            return item;
        }

        return item;
    }

    @Override
    public int size() {
        // Counts pattern cells, not grid cells, e.g. 3 by 2 gives 6.
        return width * height;
    }

    public ShapedRecipe setMirrored() {
        mirrored = true;
        return this;
    }
}
