/*
 * Recipe that adds one pattern layer to a banner. matches needs exactly one banner with fewer than
 * six patterns, plus ingredients that findPattern recognises as an enabled PatternType. assemble
 * copies the banner at count one and appends a compound with the pattern id and the first dye's
 * color to the banner's "Patterns" list. Both methods call findPattern, which walks the pattern
 * types in order and returns the first that fits. Shapeless types need their pattern item and at
 * most one dye, while shaped types are compared slot by slot against a layout of strings.
 */
package unnamed;

class BannerPatternRecipe implements Recipe
{
    private BannerPatternRecipe()
    {
        
    }

    @Override
    public boolean matches(Inventory inventory, World world)
    {
        boolean found = false;
        for (int i = 0; i < inventory.getSize(); ++i) {
            ItemStack slot = inventory.getSlot(i);
            if( slot != null && slot.getItem() == Items.BANNER ) {
                // A second banner anywhere in the grid rejects it.
                if( found ) return false;
                // A banner that already holds six or more patterns cannot take another.
                if ( BannerPatterns.getPatternCount(slot) >= 6) return false;
                found = true;
            }
        }
        if( !found ) return false;

        return findPattern(inventory) != null;
    }

    @Override
    public ItemStack assemble(Inventory inventory)
    {
        // Expects a grid that matches accepted. With no banner, banner stays null and is
        // dereferenced once a pattern is found.
        ItemStack banner = null;
        for (int i = 0; i < inventory.getSize(); ++i) {
            ItemStack slot = inventory.getSlot(i);
            if( slot != null && slot.getItem() == Items.BANNER ) {
                banner = slot.copy();
                banner.count = 1;
                break;
            }
        }

        PatternType findPattern = findPattern(inventory);
        if( findPattern != null )
        {
            // Color stays 0 when the grid holds no dye, which a shapeless pattern allows.
            int color = 0;
            for( int i = 0; i < inventory.getSize(); ++i )
            {
                ItemStack slot = inventory.getSlot(i);
                if( slot != null && slot.getItem() == Items.DYE )
                {
                    color = slot.getDyeColor();
                    break;
                }
            }

            NbtCompound nbtCompound = banner.getOrCreateSubTag("BlockEntityTag", true);
            ListTag nbtList = null;
            // An existing list is reused only when hasList succeeds; otherwise a new list is
            // stored under "Patterns". Either way the new layer goes at the end.
            if( nbtCompound.hasList("Patterns", 9) ) nbtList = nbtCompound.getList("Patterns", 10);
            else {
               nbtList = new ListTag();
               nbtCompound.put("Patterns", nbtList);
            }

            NbtCompound patternCompound = new NbtCompound();
            patternCompound.put("Pattern", findPattern.getId());
            patternCompound.put("Color", color);
            nbtList.add(patternCompound);
        }

        return banner;
    }

    @Override
    public int getIngredientCount()
    {
        return 10;
    }

    @Override
    public ItemStack getResult()
    {
        return null;
    }

    @Override
    public ItemStack[] getRemainingItems(Inventory inventory)
    {
        // Only reusable items leave something behind; the banner, dyes and pattern item are
        // consumed.
        ItemStack[] itemsArr = new ItemStack[inventory.getSize()];

        for (int i = 0; i < itemsArr.length; ++i) {
            ItemStack slot = inventory.getSlot(i);
            if( slot != null && slot.getItem().isReusable()) {
                itemsArr[i] = new ItemStack(slot.getItem().getItemId());
            }
        }

        return itemsArr;
    }

    // Returns the first enabled pattern whose ingredients (ignoring the banner) are laid out in the inventory
    private PatternType findPattern(Inventory inventory)
    {
        // Declaration order of the enum decides which pattern wins when more than one fits.
        for(PatternType pattern : PatternType.values() )
        {
            if( pattern.isEnabled() )
            {
                boolean valid = true;

                if( pattern.isShapeless() )
                {
                    // Each non-banner item must be either the single dye or the single stack
                    // matching the pattern item. A second dye or any other item makes the pattern
                    // invalid.
                    boolean foundData = false;
                    boolean foundDye = false;
                    for( int r = 0; r < inventory.getSize() && valid; ++r )
                    {
                        ItemStack slot = inventory.getSlot(r);
                        if( slot != null && slot.getItem() != Items.BANNER )
                        {
                            if( slot.getItem() == Items.DYE )
                            {
                                if( foundDye ) valid = false;
                                else foundDye = true;
                            }
                            else
                            {
                                if( !foundData && slot.matchesItem(pattern.getPatternItem()) ) foundData = true;
                                else valid = false;
                            }
                        }
                    }
                    // Without its pattern item a shapeless pattern never matches, even when a dye
                    // is present.
                    valid = !foundData ? false : valid;
                }
                else
                {
                    // Shaped patterns are tried only when the grid size equals rows times row
                    // length, for example 3 strings of 3 characters for a 9-slot grid.
                    if( inventory.getSize() != pattern.getLayout().length * pattern.getLayout()[0].length() ) valid = false;
                    else
                    {
                        int dye = -1;
                        for( int r = 0; r < inventory.getSize() && valid; ++r )
                        {
                            // Row and column are derived for a grid three slots wide.
                            int row = r / 3;
                            int col = r % 3;

                            ItemStack slot = inventory.getSlot(r);
                            // Empty slots and the banner's slot must fall on spaces in the layout.
                            if( slot == null || slot.getItem() == Items.BANNER )
                            {
                                if( pattern.getLayout()[row].charAt(col) != ' ' ) valid = false;
                            }
                            else
                            {
                                if( slot.getItem() != Items.DYE ) valid = false;
                                else
                                {
                                    // Every dye must share the first dye's color and sit on a
                                    // non-space layout character. For example, two red dyes on
                                    // non-space cells pass, while a red dye followed by a blue one
                                    // fails.
                                    if( dye != -1 && dye != slot.getDyeColor() ) valid = false;
                                    else
                                    {
                                        if( pattern.getLayout()[row].charAt(col) == ' ' ) valid = false;
                                        else dye = slot.getDyeColor();
                                    }
                                }
                            }
                        }
                    }
                }
                if( valid ) return pattern;
            }
        }

        return null;
    }

    BannerPatternRecipe(Object o)
    {
        this();
    }
}
