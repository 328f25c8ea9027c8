package unnamed;

class BottleVariantResolver
        implements ItemVariantProvider {
    final ItemModelCatalog catalog;

    BottleVariantResolver(ItemModelCatalog catalog) {
        this.catalog = catalog;
    }

    @Override
    public ItemModelLocation resolve(PotionData potion) {
        // The splash check reads only the damage value. Every potion that is not a splash potion
        // gets the drinkable bottle model.
        return PotionTypes.isSplashPotion(potion.damage())
                ? new ItemModelLocation("bottle_splash", "inventory")
                : new ItemModelLocation("bottle_drinkable",
                        "inventory");
    }
}
