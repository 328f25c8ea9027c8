/*
 * Crafting recipe that clones one written book into the writable books placed with it. matches and
 * assemble scan the grid alike, accepting exactly one written book, at least one writable book and
 * nothing else; assemble also refuses sources at generation 2 or above.
 */
package unnamed;

public class BookCloningRecipe implements Recipe {
    public BookCloningRecipe() {
    }

    @Override
    public boolean matches(Inventory craftMatrix, World world) {
        // j counts writable books; itemStack holds the single written book found so far.
        int j = 0;
        ItemStack itemStack = null;
        for (int k = 0; k < craftMatrix.getSize(); ++k) {
            ItemStack itemStack2 = craftMatrix.getSlot(k);
            if (itemStack2 == null) continue;
            if (itemStack2.getItem() == Items.WRITTEN_BOOK) {
                // A second written book rejects the grid.
                if (itemStack != null) {
                    return false;
                }
                itemStack = itemStack2;
                continue;
            }
            if (itemStack2.getItem() == Items.WRITABLE_BOOK) {
                ++j;
                continue;
            }
            // Any other item disqualifies the whole grid.
            return false;
        }
        return itemStack != null && j > 0;
    }

    @Override
    public ItemStack assemble(Inventory craftMatrix) {
        int j = 0;
        ItemStack itemStack = null;
        for (int k = 0; k < craftMatrix.getSize(); ++k) {
            ItemStack itemStack2 = craftMatrix.getSlot(k);
            if (itemStack2 == null) continue;
            if (itemStack2.getItem() == Items.WRITTEN_BOOK) {
                if (itemStack != null) {
                    return null;
                }
                itemStack = itemStack2;
                continue;
            }
            if (itemStack2.getItem() == Items.WRITABLE_BOOK) {
                ++j;
                continue;
            }
            return null;
        }
        // Generation 0 yields copies at generation 1, generation 1 yields copies at 2, and a
        // generation-2 book cannot be copied further.
        if (itemStack == null || j < 1 || BookItem.getGeneration(itemStack) >= 2) {
            return null;
        }
        // One copy per writable book, so three writable books give a stack of three written books.
        ItemStack itemStack3 = new ItemStack(Items.WRITTEN_BOOK, j);
        itemStack3.setTagCompound((NbtCompound) itemStack.getTagCompound().copy());
        itemStack3.getTagCompound().setInt("generation", BookItem.getGeneration(itemStack) + 1);
        if (itemStack.hasPages()) {
            itemStack3.setPages(itemStack.getPages());
        }
        return itemStack3;
    }

    @Override
    public int getRecipeSize() {
        return 9;
    }

    @Override
    public ItemStack getRecipeOutput() {
        return null;
    }

    @Override
    public ItemStack[] getRemainingItems(Inventory craftMatrix) {
        ItemStack[] itemStacks = new ItemStack[craftMatrix.getSize()];
        for (int i = 0; i < itemStacks.length; ++i) {
            ItemStack itemStack = craftMatrix.getSlot(i);
            // Keeps only the first BookItem stack found, in its own slot, then stops; every other
            // entry stays null.
            if (itemStack == null || !(itemStack.getItem() instanceof BookItem)) continue;
            itemStacks[i] = itemStack;
            break;
        }
        return itemStacks;
    }
}
