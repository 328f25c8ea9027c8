package unnamed;

public class FoodRecipes {
   public void registerRecipes(RecipeRegistry registry) {
      registry.addShapeless(new ItemAmount(GameItems.MUSHROOM_STEW), GameBlocks.BROWN_MUSHROOM, GameBlocks.RED_MUSHROOM, GameItems.BOWL);
      // Shaped pattern strings are grid rows, followed by symbol and ingredient pairs. "#X#" is
      // one row: wheat, brown dye, wheat, giving 8 cookies.
      registry.addShaped(new ItemAmount(GameItems.COOKIE, 8), new Object[]{"#X#", 'X', new ItemAmount(GameItems.DYE, 1, DyeShade.BROWN.getLegacyId()), '#', GameItems.WHEAT});
      // This rabbit stew recipe and the next differ only in the right-hand mushroom, so either
      // mushroom colour works.
      registry.addShaped(new ItemAmount(GameItems.RABBIT_STEW), new Object[]{" R ", "CPM", " B ", 'R', new ItemAmount(GameItems.COOKED_RABBIT), 'C', GameItems.CARROT, 'P', GameItems.BAKED_POTATO, 'M', GameBlocks.BROWN_MUSHROOM, 'B', GameItems.BOWL});
      registry.addShaped(new ItemAmount(GameItems.RABBIT_STEW), new Object[]{" R ", "CPD", " B ", 'R', new ItemAmount(GameItems.COOKED_RABBIT), 'C', GameItems.CARROT, 'P', GameItems.BAKED_POTATO, 'D', GameBlocks.RED_MUSHROOM, 'B', GameItems.BOWL});
      // A full 3x3 grid of melon slices makes one melon block.
      registry.addShaped(new ItemAmount(GameBlocks.MELON_BLOCK), new Object[]{"MMM", "MMM", "MMM", 'M', GameItems.MELON});
      registry.addShaped(new ItemAmount(GameItems.MELON_SEEDS), new Object[]{"M", 'M', GameItems.MELON});
      // One pumpkin gives 4 seeds.
      registry.addShaped(new ItemAmount(GameItems.PUMPKIN_SEEDS, 4), new Object[]{"M", 'M', GameBlocks.PUMPKIN});
      registry.addShapeless(new ItemAmount(GameItems.PUMPKIN_PIE), new Object[]{GameBlocks.PUMPKIN, GameItems.SUGAR, GameItems.EGG});
      registry.addShapeless(new ItemAmount(GameItems.FERMENTED_SPIDER_EYE), new Object[]{GameItems.SPIDER_EYE, GameBlocks.BROWN_MUSHROOM, GameItems.SUGAR});
      registry.addShapeless(new ItemAmount(GameItems.BLAZE_POWDER, 2), new Object[]{GameItems.BLAZE_ROD});
      registry.addShapeless(new ItemAmount(GameItems.MAGMA_CREAM), new Object[]{GameItems.BLAZE_POWDER, GameItems.SLIME_BALL});
   }
}
