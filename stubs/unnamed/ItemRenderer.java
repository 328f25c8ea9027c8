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

    /** Draws the item's model flat in a screen slot at the given x and y. */
    public void renderItem(ItemStack stack, int x, int y) {
    }

    /** Depth the next slot item is drawn at. */
    public float zOffset;

    /** Draws the item flat in a screen slot at the given x and y. */
    public void renderItemIntoGui(ItemStack stack, int x, int y) {
        renderItem(stack, x, y);
    }

    /** Draws the stack count and damage bar over a slot item; the stand-in draws none. */
    public void renderItemOverlays(FontRenderer font, ItemStack stack, int x, int y) {
    }

    /** The part that draws item models; this stand-in draws them itself. */
    public ItemRenderer getItemModel() {
        return this;
    }

    /** renderItem with the entity first. */
    public void renderItem(LivingEntity entity, ItemStack stack, TransformType type) {
        renderItem(stack, entity, type);
    }

    /** Whether the item is drawn as a solid shape rather than a flat sprite: blocks are. */
    public boolean shouldRenderItemIn3D(ItemStack stack) {
        return isTileItem(stack);
    }

    /** Draws the item's model at the current transform. */
    public void renderItem(ItemStack stack) {
    }
}
