package unnamed;

import com.google.common.base.Function;

/**
 * An {@link Function} instance of type {@link String}
 * used to dynamically name items based on their encoded
 * metadata value.
 */
class NameLookup implements Function {

    /**
     * The block/item names.
     */
    private final String[] names;

    /**
     * Constructs a new {@code NameLookup}.
     * @param names the string array of names
     */
    NameLookup(String[] names) {
        this.names = names;
    }

    /**
     * Gets the name for the given stack's damage value; out-of-range
     * values fall back to the first name.
     * @param stackable the item stack
     *
     * @return the {@link String} name
     */
    public String lookupName(ItemStack stackable) {
        int index = stackable.getDamage();
        // Negative or too-large damage values fall back to index 0. An empty names array still
        // fails on the access below.
        if (index < 0 || index >= names.length) {
            index = 0;
        }

        return names[(index >= names.length ? 0 : index)];
    }

    @Override
    public Object apply(Object stackable) {
        // Any argument that is not an ItemStack throws ClassCastException.
        return lookupName((ItemStack)stackable);
    }
}
