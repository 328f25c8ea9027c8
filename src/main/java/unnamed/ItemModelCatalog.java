package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The item model table: an item is drawn with its "inventory" variant (models/item/NAME.json),
 * unless an item variant provider names the variant by the stack, as the potion's does (the
 * drinkable or the splash bottle).
 */
public class ItemModelCatalog {
    private final ModelManager modelManager;
    private Map<Item, ItemVariantProvider> providers;
    /** The variants the providers may name, which the model loader reads with the others. */
    private final List<VariantResourceLocation> providedVariants = new ArrayList<>();

    public ItemModelCatalog(ModelManager modelManager) {
        this.modelManager = modelManager;
    }

    public BakedModel getItemModel(ItemStack stack) {
        ItemVariantProvider provider = this.getProviders().get(stack.getItem());
        return this.modelManager.getModel(provider != null ? provider.resolve(stack) : getDefaultLocation(stack.getItem()));
    }

    /** The item's own variant: its registry name, "inventory". */
    public static VariantResourceLocation getDefaultLocation(Item item) {
        return new VariantResourceLocation((ResourceLocation) Item.REGISTRY.getNameForObject(item), "inventory");
    }

    /** Draws the item with the variant the provider names, one of the given ones. */
    public void register(Item item, ItemVariantProvider provider, VariantResourceLocation... variants) {
        this.getProviders().put(item, provider);
        Collections.addAll(this.providedVariants, variants);
    }

    /** Every item's own variant and those the providers may name. */
    public List<VariantResourceLocation> getModelLocations() {
        this.getProviders();
        List<VariantResourceLocation> locations = new ArrayList<>(this.providedVariants);
        for (Item item : (Iterable<Item>) Item.REGISTRY) {
            locations.add(getDefaultLocation(item));
        }
        return locations;
    }

    /** The providers, made on first use (the items must be registered by then). */
    private Map<Item, ItemVariantProvider> getProviders() {
        if (this.providers == null) {
            this.providers = new IdentityHashMap<>();
            this.register(Items.POTION, new BottleVariantResolver(this), new VariantResourceLocation("bottle_drinkable", "inventory"), new VariantResourceLocation("bottle_splash", "inventory"));
        }
        return this.providers;
    }
}
