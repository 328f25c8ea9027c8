/*
 * Registers the shaped recipes for a pickaxe, shovel, axe and hoe in each of five materials, plus
 * shears. In each pattern, X stands for the material and # for a stick.
 */
package unnamed;

public class RecipeData
{
    private String[][] patterns = {
        {"XXX", " # ", " # "},
        {"X", "#", "#"},
        {"XX", "X#", " #"},
        {"XX", " #", " #"}
    };

    // First row holds the materials; each further row holds the outputs made from them with the pattern of the same index
    private Object[][] ingredients = {
        {
            Blocks.PLANKS, Blocks.COBBLESTONE, Items.IRON_INGOT, Items.DIAMOND, Items.GOLD_INGOT
        },
        {
            Items.WOODEN_PICKAXE, Items.STONE_PICKAXE, Items.IRON_PICKAXE, Items.DIAMOND_PICKAXE, Items.GOLDEN_PICKAXE
        },
        {
            Items.WOODEN_SHOVEL, Items.STONE_SHOVEL, Items.IRON_SHOVEL, Items.DIAMOND_SHOVEL, Items.GOLDEN_SHOVEL
        },
        {
            Items.WOODEN_AXE, Items.STONE_AXE, Items.IRON_AXE, Items.DIAMOND_AXE, Items.GOLDEN_AXE
        },
        {
            Items.WOODEN_HOE, Items.STONE_HOE, Items.IRON_HOE, Items.DIAMOND_HOE, Items.GOLDEN_HOE
        }
    };

    public void addRecipes( CraftingManager recipeAdder )
    {
        // Column i ties one material to its four tools. For example, i = 2 (iron ingot) with j = 0
        // gives the iron pickaxe the pattern XXX over two centred sticks.
        for ( int i = 0; i < ingredients[0].length; i++ ) {
            Object ingredient = ingredients[0][i];
            // patterns needs an entry for every output row, four here, and each entry below the
            // first row must be an Item for the cast.
            for ( int j = 0; j < ingredients.length - 1; j++ ) {
                Item output = (Item) ingredients[j + 1][i];
                recipeAdder.addShaped( new ItemStack( output ), patterns[j], '#', Items.STICK, 'X', ingredient );
            }
        }
        // Two iron ingots placed diagonally.
        recipeAdder.addShaped( new ItemStack( Items.SHEARS ), " #", "# ", '#', Items.IRON_INGOT );
    }
    
}
