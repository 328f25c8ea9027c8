/*
 * Registers food and brewing-ingredient recipes with a CraftingManager. Shaped calls pass pattern
 * rows and then pairs of a pattern character and its ingredient.
 */
package unnamed;

public class FoodRecipes {
   public void registerRecipes(CraftingManager registry) {
      registry.addShapeless(new ItemStack(GameItems.MUSHROOM_STEW), GameBlocks.BROWN_MUSHROOM, GameBlocks.RED_MUSHROOM, GameItems.BOWL);
      // The single row "#X#" means wheat, brown dye, wheat and yields 8 cookies. The dye is given
      // as an ItemStack with DyeColor.BROWN's legacy id as its third argument.
      registry.addShaped(new ItemStack(GameItems.COOKIE, 8), new Object[]{"#X#", 'X', new ItemStack(GameItems.DYE, 1, DyeColor.BROWN.getLegacyId()), '#', GameItems.WHEAT});
      registry.addShaped(new ItemStack(GameItems.RABBIT_STEW), new Object[]{" R ", "CPM", " B ", 'R', new ItemStack(GameItems.COOKED_RABBIT), 'C', GameItems.CARROT, 'P', GameItems.BAKED_POTATO, 'M', GameBlocks.BROWN_MUSHROOM, 'B', GameItems.BOWL});
      // Matches the previous rabbit stew recipe with a red mushroom in place of the brown one, so
      // either mushroom makes the stew.
      registry.addShaped(new ItemStack(GameItems.RABBIT_STEW), new Object[]{" R ", "CPD", " B ", 'R', new ItemStack(GameItems.COOKED_RABBIT), 'C', GameItems.CARROT, 'P', GameItems.BAKED_POTATO, 'D', GameBlocks.RED_MUSHROOM, 'B', GameItems.BOWL});
      // Nine melons filling a 3x3 pattern give one melon block.
      registry.addShaped(new ItemStack(GameBlocks.MELON_BLOCK), new Object[]{"MMM", "MMM", "MMM", 'M', GameItems.MELON});
      // A one-cell pattern of one melon gives one seed, while the same pattern with a pumpkin
      // below gives 4.
      registry.addShaped(new ItemStack(GameItems.MELON_SEEDS), new Object[]{"M", 'M', GameItems.MELON});
      registry.addShaped(new ItemStack(GameItems.PUMPKIN_SEEDS, 4), new Object[]{"M", 'M', GameBlocks.PUMPKIN});
      registry.addShapeless(new ItemStack(GameItems.PUMPKIN_PIE), new Object[]{GameBlocks.PUMPKIN, GameItems.SUGAR, GameItems.EGG});
      registry.addShapeless(new ItemStack(GameItems.FERMENTED_SPIDER_EYE), new Object[]{GameItems.SPIDER_EYE, GameBlocks.BROWN_MUSHROOM, GameItems.SUGAR});
      registry.addShapeless(new ItemStack(GameItems.BLAZE_POWDER, 2), new Object[]{GameItems.BLAZE_ROD});
      registry.addShapeless(new ItemStack(GameItems.MAGMA_CREAM), new Object[]{GameItems.BLAZE_POWDER, GameItems.SLIME_BALL});
   }
}
