/*
 * Picks the inventory model for a potion bottle from its item damage alone: splash potions get the
 * splash bottle model and every other potion gets the drinkable one.
 */
package unnamed;

class BottleVariantResolver
        implements ItemVariantProvider {
    final ItemModelCatalog catalog;

    BottleVariantResolver(ItemModelCatalog catalog) {
        this.catalog = catalog;
    }

    @Override
    public VariantResourceLocation resolve(ItemStack potion) {
        return PotionItem.isSplash(potion.getItemDamage())
                ? new VariantResourceLocation("bottle_splash", "inventory")
                : new VariantResourceLocation("bottle_drinkable",
                        "inventory");
    }
}
