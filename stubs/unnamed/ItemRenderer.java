// Stands in for the item renderer: no item models are loaded, so it draws no item.
package unnamed;

public class ItemRenderer {
    /** Whether the item is a block, drawn as a solid block rather than a flat sprite. */
    public boolean isTileItem(ItemStack stack) {
        return Block.getBlockFromItem(stack.getItem()) != null;
    }

    /** Draws the item's model as the transform type shows it, held by the entity. */
    public void renderItem(ItemStack stack, LivingEntity entity, TransformType type) {
    }
}
