package unnamed;

/** Names the model variant an item stack is drawn with. */
public interface ItemVariantProvider {
    VariantResourceLocation resolve(ItemStack stack);
}
