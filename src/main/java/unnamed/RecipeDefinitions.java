/*
 * Registers shaped recipes with a CraftingManager, building one recipe per material column from a
 * table of materials and results, then adding bow and arrow recipes separately.
 */
package unnamed;

public class RecipeDefinitions {

    /**
     * Indexed by result row, so recipeItems may hold only as many result rows as there are
     * patterns here.
     */
    private String[][] patterns = {
            {"", "", "#"}
    };

    private Object[][] recipeItems = {
            {Blocks.PLANKS, Blocks.COBBLESTONE, Items.IRON_INGOT, Items.DIAMOND, Items.GOLD_INGOT},
            {Items.WOODEN_SWORD, Items.STONE_SWORD, Items.IRON_SWORD, Items.DIAMOND_SWORD, Items.GOLDEN_SWORD}
    };

    public void registerRecipes(CraftingManager manager) {
        for (int column = 0; column < recipeItems[0].length; column++) {
            Object item = recipeItems[0][column];

            // Row 0 holds materials and later rows hold results; with two rows this runs once per
            // column, e.g. column 2 pairs the iron ingot with the iron sword.
            for (int row = 0; row < recipeItems.length - 1; row++) {
                Item recipe = (Item) recipeItems[row + 1][column];

                // '#' maps to sticks and 'X' to the column's material.
                manager.addShaped(new ItemStack(recipe), patterns[row], Character.valueOf('#'), Items.STICK, Character.valueOf('X'), item);
            }
        }

        manager.addShaped(new ItemStack(Items.BOW, 1), "", "", "", Character.valueOf('X'), Items.STRING, Character.valueOf('#'), Items.STICK);
        manager.addShaped(new ItemStack(Items.ARROW, 4), "", "#", "", Character.valueOf('Y'), Items.FEATHER, Character.valueOf('X'), Items.FLINT, Character.valueOf('#'), Items.STICK);
    }
}
