/*
 * Adds a banner recipe for each dye colour, six wool of that colour over a stick, then two special
 * banner recipes.
 */
package unnamed;

public class RecipeRegistrar
{
    void addRecipes( CraftingManager recipeAdder )
    {
        for ( DyeColor color : DyeColor.values() ) {
            // The banner takes the colour's legacy id as its damage value, and the wool takes its
            // colour id.
            recipeAdder.addShaped( new ItemStack( Items.BANNER, 1, color.getLegacyId() ), "###", "###", " | ", '#', new ItemStack( Blocks.WOOL, 1, color.getColorId() ), '|', Items.STICK );
        }
        recipeAdder.addRecipe( new BannerPatternRecipe( null ) );
        recipeAdder.addRecipe( new BannerDuplicateRecipe( null ) );
    }

}
