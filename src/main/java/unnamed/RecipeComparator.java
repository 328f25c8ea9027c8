/*
 * Orders recipes so shapeless ones sort before shaped ones, and otherwise larger recipe sizes come
 * first.
 */
package unnamed;

import java.util.Comparator;

class RecipeComparator implements Comparator {
    RecipeComparator(CraftingManager craftingManager) {
        this.craftingManager = craftingManager;
    }

    final CraftingManager craftingManager;

    public int compareRecipes(Recipe recipe1, Recipe recipe2) {
        if (recipe1 instanceof ShapedRecipe && recipe2 instanceof ShapelessRecipe) {
            return 1;
        } else if (recipe2 instanceof ShapedRecipe && recipe1 instanceof ShapelessRecipe) {
            return -1;
        } else {
            // Example: sizes 9 and 4 return -1, placing the 9 first; equal sizes tie. This branch
            // covers every pair not split into shaped and shapeless.
            return recipe2.getRecipeSize() < recipe1.getRecipeSize() ? -1 : (recipe2.getRecipeSize() > recipe1.getRecipeSize() ? 1 : 0);
        }
    }

    @Override
    public int compare(Object o, Object o1) {
        return compareRecipes((Recipe) o, (Recipe) o1);
    }
}
