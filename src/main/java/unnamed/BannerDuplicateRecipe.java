/*
 * Recipe that turns one patterned banner and one unpatterned banner of the same base color into a
 * one-count copy of the patterned banner. matches checks the grid, assemble copies the patterned
 * stack, and getRemainingItems decides what is left in each slot. When the patterned stack reports
 * isOpen, that slot keeps a one-count copy, so the pattern source stays in the grid. The private
 * no-argument constructor is reached only through the package-private constructor, which ignores
 * its Object argument.
 */
package unnamed;

class BannerDuplicateRecipe implements Recipe
{
    private BannerDuplicateRecipe()
    {
        
    }

    // Needs exactly one banner with patterns and one without, both of the same base color
    @Override
    public boolean matches(Inventory inventory, World world)
    {
        ItemStack blank = null;
        ItemStack patterned = null;
        for (int i = 0; i < inventory.getSize(); ++i) {
            ItemStack slot = inventory.getSlot(i);
            if( slot != null ) {
                if (slot.getItem() != Items.BANNER) return false;

                // Runs before the current slot is used, so a third banner found after both roles
                // are filled rejects the grid.
                if( patterned != null && blank != null ) return false;

                int baseColor = BannerPatterns.getBaseColor(slot);
                boolean hasPattern = BannerPatterns.getPatternCount(slot) > 0;
                // Once one role is filled, the next banner must take the other role and share its
                // base color. For example, patterned then patterned fails here, and red patterned
                // then blue blank fails on the color test.
                if( patterned != null ) {
                    if( hasPattern ) return false;
                    if( baseColor != BannerPatterns.getBaseColor(patterned) ) return false;
                    blank = slot;
                }
                else if( blank != null ) {
                    if( !hasPattern ) return false;
                    if( baseColor != BannerPatterns.getBaseColor(blank) ) return false;
                    patterned = slot;
                }
                else if( hasPattern ) {
                    patterned = slot;
                }
                else {
                    blank = slot;
                }
            }
        }

        // An empty grid or a lone banner leaves one role null and does not match.
        return patterned != null && blank != null;
    }

    @Override
    public ItemStack assemble(Inventory inventory)
    {
        for (int i = 0; i < inventory.getSize(); ++i) {
            ItemStack slot = inventory.getSlot(i);
            // The first slot with any pattern wins; after matches there is exactly one such slot.
            // The result is null when no slot has patterns.
            if( slot != null && BannerPatterns.getPatternCount(slot) > 0 ) {
                ItemStack copy = slot.copy();
                copy.count = 1;
                return copy;
            }
        }
        return null;
    }

    @Override
    public int getIngredientCount()
    {
        return 2;
    }

    @Override
    public ItemStack getResult()
    {
        return null;
    }

    @Override
    public ItemStack[] getRemainingItems(Inventory inventory)
    {
        // Slots left null in the returned array leave nothing behind.
        ItemStack[] itemsArr = new ItemStack[inventory.getSize()];

        for (int i = 0; i < itemsArr.length; ++i) {
            ItemStack slot = inventory.getSlot(i);
            if( slot != null ) {
                // Reusable items come back as a fresh stack built from the item id alone. A
                // non-reusable stack stays only if it is open and patterned, as a one-count copy.
                if (slot.getItem().isReusable()) {
                    itemsArr[i] = new ItemStack(slot.getItem().getItemId());
                }
                else {
                    if( slot.isOpen() ) {
                        if (BannerPatterns.getPatternCount(slot) > 0) {
                            itemsArr[i] = slot.copy();
                            itemsArr[i].count = 1;
                        }
                    }
                }
            }
        }

        return itemsArr;
    }

    BannerDuplicateRecipe(Object o)
    {
        this();
    }
}
