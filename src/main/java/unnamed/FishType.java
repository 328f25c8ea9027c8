/*
 * Lists four fish variants, each with an id, a name, an int and float pair for raw and another for
 * cooked, and a large flag. It can map an ItemStack back to a variant by its metadata. A static
 * map, built once when the class loads, resolves ids. Unknown ids and stacks whose item isn't a
 * Fish give COD. The raw and cooked getters return the same fields as the getters named after
 * those fields.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public enum FishType {
    COD("COD", 0, 0, "cod", 2, 0.1f, 5, 0.6f),
    SALMON("SALMON", 1, 1, "salmon", 2, 0.1f, 6, 0.8f),
    CLOWNFISH("CLOWNFISH", 2, 2, "clownfish", 1, 0.1f),
    PUFFERFISH("PUFFERFISH", 3, 3, "pufferfish", 1, 0.1f);

    private static final Map idLookup;
    private final int id;
    private final String name;
    private final int minSize;
    private final float chance;
    private final int rarity;
    private final float extraChance;
    private boolean large;

    /**
     * Only COD and SALMON use this form. It fills both value pairs and ends with large set to
     * true.
     */
    private FishType(final String constantName, final int constantIndex, final int id, final String name, final int minSize, final float chance, final int rarity, final float extraChance) {
        this.large = false;
        this.id = id;
        this.name = name;
        this.minSize = minSize;
        this.chance = chance;
        this.rarity = rarity;
        this.extraChance = extraChance;
        this.large = true;
    }
    
    /**
     * Used by CLOWNFISH and PUFFERFISH: the cooked pair is zero and large stays false.
     */
    private FishType(final String constantName, final int constantIndex, final int id, final String name, final int minSize, final float chance) {
        this.large = false;
        this.id = id;
        this.name = name;
        this.minSize = minSize;
        this.chance = chance;
        this.rarity = 0;
        this.extraChance = 0.0f;
        this.large = false;
    }
    
    public int getId() {
        return this.id;
    }
    
    public String getName() {
        return this.name;
    }
    
    public int getMinSize() {
        return this.minSize;
    }
    
    public float getChance() {
        return this.chance;
    }
    
    public int getRarity() {
        return this.rarity;
    }
    
    public float getExtraChance() {
        return this.extraChance;
    }
    
    public boolean isLarge() {
        return this.large;
    }
    
    // Unknown ids fall back to COD
    public static FishType byId(final int id) {
        // id is boxed to an Integer, which matches the keys put into the map in the static block.
        final FishType fishType = (FishType) FishType.idLookup.get(id);
        // For example, byId(2) gives CLOWNFISH, while byId(7) and byId(-1) both give COD.
        return (fishType == null) ? FishType.COD : fishType;
    }
    
    public static FishType fromEntity(final ItemStack stack) {
        // Metadata is read as the id only when the item is a Fish, so a fish stack with metadata 3
        // gives PUFFERFISH.
        return (stack.getItem() instanceof Fish) ? byId(stack.getMetadata()) : FishType.COD;
    }
    
    static {
        // This block runs after all four constants exist, so values() is complete and ids 0 to 3
        // each map to their own constant.
        idLookup = Maps.newHashMap();
        for (final FishType fishType : values()) {
            FishType.idLookup.put(fishType.getId(), fishType);
        }
    }

    // The food values: minSize and chance are the raw fish's heal amount and saturation, rarity
    // and extraChance the cooked one's.

    public static FishType fromStack(final ItemStack stack) {
        return fromEntity(stack);
    }

    public int getRawValue() {
        return this.minSize;
    }

    public float getRawSaturation() {
        return this.chance;
    }

    public int getCookedValue() {
        return this.rarity;
    }

    public float getCookedSaturation() {
        return this.extraChance;
    }
}
