package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All crafting recipes, built once. A shaped recipe is given as pattern rows followed by pairs of
 * a key character and its ingredient (an item, a block or a stack); a shapeless one as its
 * ingredients. Recipes are tried shapeless first, then larger before smaller.
 */
public class CraftingManager {
    private static final CraftingManager instance = new CraftingManager();
    private final List<Recipe> recipes = Lists.newArrayList();

    public static CraftingManager getInstance() {
        return instance;
    }

    private CraftingManager() {
        new RecipeData().addRecipes(this);
        new RecipeDefinitions().registerRecipes(this);
        new DyeRecipes().addRecipes(this);
        new FoodRecipes().registerRecipes(this);
        new CraftingRecipes().addRecipes(this);
        new RecipeRegistrar().addRecipes(this);
        this.recipes.add(new FireworkRecipe());
        this.recipes.add(new LeatherDyeRecipe());
        this.recipes.add(new BookCloningRecipe());
        Collections.sort(this.recipes, new RecipeComparator(this));
    }

    /**
     * Adds a shaped recipe from its pattern rows and key pairs: as wide as its longest row, a
     * shorter row ending in empty cells. A pattern with no ingredient cell is not added, since it
     * would match the empty grid.
     */
    public ShapedRecipe addShaped(ItemStack result, Object... recipe) {
        List<String> rows = new ArrayList<String>();
        int i = 0;
        if (recipe[i] instanceof String[]) {
            rows.addAll(Arrays.asList((String[]) recipe[i++]));
        } else {
            while (recipe[i] instanceof String) {
                rows.add((String) recipe[i++]);
            }
        }
        int width = 0;
        for (String row : rows) {
            width = Math.max(width, row.length());
        }
        int height = rows.size();
        Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
        for (; i < recipe.length; i += 2) {
            Character key = (Character) recipe[i];
            keys.put(key, toStack(recipe[i + 1]));
        }
        ItemStack[] ingredients = new ItemStack[width * height];
        boolean any = false;
        for (int y = 0; y < height; ++y) {
            String row = rows.get(y);
            for (int x = 0; x < row.length(); ++x) {
                ItemStack key = keys.get(row.charAt(x));
                ingredients[x + y * width] = key != null ? key.copy() : null;
                any |= key != null;
            }
        }
        ShapedRecipe shaped = new ShapedRecipe(width, height, ingredients, result);
        if (any) {
            this.recipes.add(shaped);
        }
        return shaped;
    }

    public void addShapeless(ItemStack result, Object... recipe) {
        ArrayList<ItemStack> ingredients = Lists.newArrayList();
        for (Object ingredient : recipe) {
            ingredients.add(toStack(ingredient));
        }
        this.recipes.add(new ShapelessRecipe(result, ingredients));
    }

    /** Items and blocks stand for any damage value; a stack for its own. */
    private static ItemStack toStack(Object ingredient) {
        if (ingredient instanceof ItemStack) {
            return ((ItemStack) ingredient).copy();
        }
        if (ingredient instanceof Item) {
            return new ItemStack((Item) ingredient, 1, Short.MAX_VALUE);
        }
        if (ingredient instanceof Block) {
            return new ItemStack((Block) ingredient, 1, Short.MAX_VALUE);
        }
        throw new IllegalArgumentException("Invalid recipe ingredient: " + ingredient);
    }

    public void addRecipe(Recipe recipe) {
        this.recipes.add(recipe);
    }

    /** What the grid makes, or null when no recipe matches. */
    public ItemStack findMatchingRecipe(CraftingInventory grid, World world) {
        for (Recipe recipe : this.recipes) {
            if (recipe.matches(grid, world)) {
                return recipe.getCraftingResult(grid);
            }
        }
        return null;
    }

    public ItemStack findRecipeResult(CraftingInventory grid, World world) {
        return findMatchingRecipe(grid, world);
    }

    /** What stays in the grid after crafting: the matching recipe's leftovers, else the grid as is. */
    public ItemStack[] getRemainingItems(CraftingInventory grid, World world) {
        for (Recipe recipe : this.recipes) {
            if (recipe.matches(grid, world)) {
                return recipe.getRemainingItems(grid);
            }
        }
        ItemStack[] remaining = new ItemStack[grid.getSizeInventory()];
        for (int i = 0; i < remaining.length; ++i) {
            remaining[i] = grid.getStackInSlot(i);
        }
        return remaining;
    }

    public ItemStack[] findRecipeGrid(CraftingInventory grid, World world) {
        return getRemainingItems(grid, world);
    }

    public List<Recipe> getRecipeList() {
        return this.recipes;
    }
}
