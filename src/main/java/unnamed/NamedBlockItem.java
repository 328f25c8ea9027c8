package unnamed;

/**
 * An {@link Item} for a {@link Block} whose stacks are named
 * through a function of the stack.
 */
public class NamedBlockItem extends ItemBlock {
    /**
    * The block kept by this item.
    */
    protected final Block handler;

    /**
     * Resolves the name suffix for an item stack.
    */
    protected final com.google.common.base.Function nameFunction;

    /**
     * Constructs a new {@code NamedBlockItem}.
     * 
     * @param handler the {@link Block} passed to the superclass
     * @param named the block kept by this {@code Item}
     * @param callable the name-function for this {@code Item}
     */
    public NamedBlockItem(Block handler, Block named, com.google.common.base.Function callable) {
        // The superclass receives the first block, while the handler field holds the second. The
        // two may differ.
        super(handler);
        this.handler = named;
        this.nameFunction = callable;
        // Damage acts as a subtype selector rather than wear, so each damage value names a
        // distinct variant.
        setMaxDamage(0);
        setHasSubtypes(true);
    }

    /**
     * Constructs a new {@code NamedBlockItem} that picks names from an array.
     * @param initialisation the {@link Block} passed to the superclass
     * @param defaultTag the block kept by this item
     * @param parts the names, indexed by the stack's damage value
     */
    public NamedBlockItem(Block initialisation, Block defaultTag, String[] parts) {
        this(initialisation, defaultTag, new NameLookup(parts));
    }

    /**
     * Returns the given metadata unchanged.
     * 
     * @param metadata the desired metadata
     * @return the {@link int} value
     */
    @Override
    public int getMetadata(int metadata) {
        // Each damage value maps to the same metadata number.
        return metadata;
    }

    /**
     * Gets the description Id: the base name, a dot and the resolved suffix.
     * 
     * @param stackable the active item in the stack
     * @return the {@link String} description Id
     */
    @Override
    public String getDescriptionId(ItemStack stackable) {
        // A base name "b" and a suffix "red" give "b.red". The cast fails if the function returns
        // something other than a String.
        return super.getName() + "." + (String) nameFunction.apply(stackable);
    }
}
