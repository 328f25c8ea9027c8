package unnamed;

/**
 * The add-on layer's own items: the item a player can wear. It is looked up once by its registry
 * name, and is null while no registration gives that name an item.
 */
public class ItemRegistry {
    public static final Item WEARABLE_ITEM = find("wearable_item");

    private static Item find(String name) {
        ResourceLocation location = new ResourceLocation(name);
        return Item.REGISTRY.containsKey(location) ? (Item) Item.REGISTRY.get(location) : null;
    }
}
