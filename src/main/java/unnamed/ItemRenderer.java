package unnamed;

import java.util.List;

/**
 * The item renderer: draws an item by its baked model from the block atlas, held or dropped at
 * the current transform, or in a screen slot. An item without a model shows the missing model.
 * No display transforms are read from the model files, so an item is drawn the same way however
 * it is held.
 */
public class ItemRenderer {
    private final TextureManager textureManager;
    private final ItemModelCatalog itemModelCatalog;
    /** Depth the next slot item is drawn at. */
    public float zOffset;

    public ItemRenderer(TextureManager textureManager, ModelManager modelManager) {
        this.textureManager = textureManager;
        this.itemModelCatalog = modelManager.getItemModelCatalog();
    }

    /** The running client's item renderer, over its texture manager and model manager. */
    public ItemRenderer() {
        this(GameClient.getTextureManager(), GameClient.getInstance().getModelManager());
    }

    /** Whether the item is a block, drawn as a solid block rather than a flat sprite. */
    public boolean isTileItem(ItemStack stack) {
        return Block.getBlockFromItem(stack.getItem()) != null;
    }

    /** Whether the item's model is drawn as a solid shape rather than a flat sprite. */
    public boolean shouldRenderItemIn3D(ItemStack stack) {
        return this.itemModelCatalog.getItemModel(stack).isGui3d();
    }

    /** Draws the item's model as the transform type shows it, held by the entity. */
    public void renderItem(ItemStack stack, LivingEntity entity, TransformType type) {
        this.renderItem(stack);
    }

    /** renderItem with the entity first. */
    public void renderItem(LivingEntity entity, ItemStack stack, TransformType type) {
        this.renderItem(stack, entity, type);
    }

    /** Draws the item's model at half a block's size, centred on the current transform's origin. */
    public void renderItem(ItemStack stack) {
        if (stack == null) {
            return;
        }
        this.renderItem(stack, this.itemModelCatalog.getItemModel(stack));
    }

    /** Draws the given model of the item at half a block's size, centred on the current transform's origin. */
    public void renderItem(ItemStack stack, BakedModel model) {
        this.textureManager.bindTexture(TextureMap.locationBlocksTexture);
        GlStateCache.pushMatrix();
        GlStateCache.enableRescaleNormal();
        GlStateCache.alphaFunc(516, 0.1F);
        GlStateCache.enableBlend();
        GlStateCache.blendFunc(770, 771);
        GlStateCache.scale(0.5F, 0.5F, 0.5F);
        GlStateCache.translate(-0.5F, -0.5F, -0.5F);
        this.renderModel(model, stack);
        GlStateCache.disableBlend();
        GlStateCache.disableRescaleNormal();
        GlStateCache.popMatrix();
    }

    /**
     * Draws the item's model in the 16 by 16 slot at x, y: a block turned to show its top and two
     * sides, a flat item face on.
     */
    public void renderItem(ItemStack stack, int x, int y) {
        if (stack == null || stack.getItem() == null) {
            return;
        }
        BakedModel model = this.itemModelCatalog.getItemModel(stack);
        this.textureManager.bindTexture(TextureMap.locationBlocksTexture);
        GlStateCache.pushMatrix();
        GlStateCache.enableRescaleNormal();
        GlStateCache.enableAlpha();
        GlStateCache.alphaFunc(516, 0.1F);
        GlStateCache.enableBlend();
        GlStateCache.blendFunc(770, 771);
        GlStateCache.enableDepth();
        GlStateCache.disableLighting();
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateCache.translate(x + 8.0F, y + 8.0F, 100.0F + this.zOffset);
        GlStateCache.scale(16.0F, -16.0F, 16.0F);
        if (model.isGui3d()) {
            GlStateCache.scale(0.625F, 0.625F, 0.625F);
            GlStateCache.rotate(30.0F, 1.0F, 0.0F, 0.0F);
            GlStateCache.rotate(225.0F, 0.0F, 1.0F, 0.0F);
        }
        GlStateCache.translate(-0.5F, -0.5F, -0.5F);
        this.renderModel(model, stack);
        GlStateCache.disableBlend();
        GlStateCache.disableRescaleNormal();
        GlStateCache.popMatrix();
    }

    /** Draws the item flat in a screen slot at the given x and y. */
    public void renderItemIntoGui(ItemStack stack, int x, int y) {
        this.renderItem(stack, x, y);
    }

    /**
     * Draws the stack count (when not one) in the slot's lower right corner, and the damage bar of
     * a damaged item along its bottom, green when whole, red when nearly broken.
     */
    public void renderItemOverlays(FontRenderer font, ItemStack stack, int x, int y) {
        if (stack == null) {
            return;
        }
        GlStateCache.disableLighting();
        GlStateCache.disableDepth();
        if (stack.count != 1) {
            String count = String.valueOf(stack.count);
            font.drawStringWithShadow(count, x + 17 - font.getStringWidth(count), y + 9, 16777215);
        }
        if (stack.isItemDamaged()) {
            double left = 1.0D - (double) stack.getItemDamage() / stack.getMaxDamage();
            int width = (int) Math.round(13.0D * left);
            int green = (int) Math.round(255.0D * left);
            Gui.drawRect(x + 2, y + 13, x + 15, y + 15, -16777216);
            Gui.drawRect(x + 2, y + 13, x + 2 + width, y + 14, -16777216 | (255 - green) << 16 | green << 8);
        }
        GlStateCache.enableDepth();
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** The items' models, by stack. */
    public ItemModelCatalog getItemModelCatalog() {
        return this.itemModelCatalog;
    }

    /** The part that draws item models; this renderer draws them itself. */
    public ItemRenderer getItemModel() {
        return this;
    }

    /** Draws every quad of the model, the tinted ones in the item's colour for their tint index. */
    private void renderModel(BakedModel model, ItemStack stack) {
        Tessellator tessellator = Tessellator.getInstance();
        VertexBuilder buffer = tessellator.getWorldRenderer();
        buffer.startDrawingQuads();
        for (Direction side : Direction.values()) {
            this.renderQuads(buffer, model.getQuads(side), stack);
        }
        this.renderQuads(buffer, model.getGeneralQuads(), stack);
        tessellator.draw();
    }

    /**
     * Puts each quad's corners into the buffer: position, colour (the model's shade times the
     * tint), UV and the normal of its side. The setters run before each corner in the same order,
     * so the buffer's layout is the same for every corner.
     */
    private void renderQuads(VertexBuilder buffer, List quads, ItemStack stack) {
        for (BakedQuad quad : (List<BakedQuad>) quads) {
            int tint = quad.getTintIndex() == -1 ? -1 : stack.getItem().getColorFromItemStack(stack, quad.getTintIndex());
            int[] data = quad.getVertexData();
            Direction side = quad.getFace();
            for (int i = 0; i < 4; ++i) {
                int j = i * 7;
                int shade = data[j + 3];
                buffer.setRgbaInt((tint >> 16 & 255) * (shade >> 16 & 255) / 255, (tint >> 8 & 255) * (shade >> 8 & 255) / 255, (tint & 255) * (shade & 255) / 255, 255);
                buffer.setUV(Float.intBitsToFloat(data[j + 4]), Float.intBitsToFloat(data[j + 5]));
                buffer.setNormal(side.getStepX(), side.getStepY(), side.getStepZ());
                buffer.addVertex(Float.intBitsToFloat(data[j]), Float.intBitsToFloat(data[j + 1]), Float.intBitsToFloat(data[j + 2]));
            }
        }
    }
}
