package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * A recipe whose ingredients may lie anywhere in the grid: each ingredient must be there once and
 * nothing else. An ingredient with damage Short.MAX_VALUE matches any damage.
 */
public class ShapelessRecipe implements Recipe {
    private final ItemStack recipeOutput;
    public final List<ItemStack> recipeItems;

    public ShapelessRecipe(ItemStack output, List<ItemStack> inputList) {
        this.recipeOutput = output;
        this.recipeItems = inputList;
    }

    @Override
    public ItemStack getRecipeOutput() {
        return this.recipeOutput;
    }

    @Override
    public ItemStack[] getRemainingItems(CraftingInventory grid) {
        ItemStack[] remaining = new ItemStack[grid.getSizeInventory()];
        for (int i = 0; i < remaining.length; ++i) {
            ItemStack stack = grid.getStackInSlot(i);
            if (stack != null && stack.getItem().hasContainerItem()) {
                remaining[i] = new ItemStack(stack.getItem().getContainerItem());
            }
        }
        return remaining;
    }

    @Override
    public boolean matches(CraftingInventory grid, World world) {
        ArrayList<ItemStack> left = Lists.newArrayList(this.recipeItems);
        for (int i = 0; i < grid.getSizeInventory(); ++i) {
            ItemStack stack = grid.getStackInSlot(i);
            if (stack != null) {
                ItemStack found = null;
                for (ItemStack wanted : left) {
                    if (stack.getItem() == wanted.getItem() && (wanted.getMetadata() == Short.MAX_VALUE || stack.getMetadata() == wanted.getMetadata())) {
                        found = wanted;
                        break;
                    }
                }
                if (found == null) {
                    return false;
                }
                left.remove(found);
            }
        }
        return left.isEmpty();
    }

    @Override
    public ItemStack getCraftingResult(CraftingInventory grid) {
        return this.recipeOutput.copy();
    }

    @Override
    public int getRecipeSize() {
        return this.recipeItems.size();
    }
}
