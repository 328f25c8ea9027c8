/*
 * Draws an item frame entity: the frame model, the item it holds, and optionally the held item's
 * name above it. doRender hands off to renderItemFrame, which places the matrix at the centre of
 * the hanging block, draws the frame model, moves forward and calls renderMapOnFrame, then pops
 * the matrix before calling renderLabel. The model chosen and the drawing path both depend on
 * whether the held item is a filled map or something else. Every push on GlStateManager's matrix
 * stack is paired with a pop within the same method.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ItemFrameRenderer extends EntityRenderer
{
    /**
     * Map background texture; renderMapOnFrame binds it before scaling the matrix and drawing the
     * map data.
     */
    private static final ResourceLocation MAP_BACKGROUND = new ResourceLocation("textures/map/map_background.png");
    private final GameClient minecraft = GameClient.getMinecraft();
    private final VariantResourceLocation normalFrameModel = new VariantResourceLocation("item_frame", "normal");
    private final VariantResourceLocation mapFrameModel = new VariantResourceLocation("item_frame", "map");
    /**
     * Used by renderMapOnFrame to draw non-map items and to decide whether they render in 3D.
     */
    private ItemRenderer mapRenderer;

    public ItemFrameRenderer(RenderManager renderManager, ItemRenderer mapRenderer) {
        super(renderManager);
        this.mapRenderer = mapRenderer;
    }

    /**
     * The x, y, z arguments are camera-relative entity coordinates; yaw and partialTicks are not
     * read here.
     */
    public void renderItemFrame(ItemFrame entity, double x, double y, double z, float yaw, float partialTicks) {
        GlStateManager.pushMatrix();
        BlockPos blockPos = entity.getHangingPosition();
        // Shifts the origin from the entity's own position to the centre of its hanging block by
        // adding the block-minus-entity offset and 0.5 on each axis.
        GlStateManager.translateDouble(blockPos.getX() - entity.posX + x + 0.5D, blockPos.getY() - entity.posY + y + 0.5D, blockPos.getZ() - entity.posZ + z + 0.5D);
        GlStateManager.rotate(180.0F - entity.rotationYaw, 0.0F, 1.0F, 0.0F);
        renderManager.textureManager.bindTexture(TextureMap.blocksLocation);
        BlockRenderer blockRendererHolder = minecraft.getBlockRendererDispatcher();
        ModelManager modelManager = blockRendererHolder.getBlockModelShapes().getModelManager();
        BakedModel frameModel;
        // Only a held filled map selects the map variant of the frame model; an empty frame or any
        // other item uses the normal one.
        if (entity.getDisplayedItem() != null && entity.getDisplayedItem().getItem() == Items.FILLED_MAP)
        {
            frameModel = modelManager.getModel(mapFrameModel);
        }
        else
        {
            frameModel = modelManager.getModel(normalFrameModel);
        }

        GlStateManager.pushMatrix();
        // The baked model spans 0 to 1 on each axis, so it is moved back by half a block to sit
        // around the centred origin.
        GlStateManager.translate(-0.5F, -0.5F, -0.5F);
        blockRendererHolder.getBlockModelRenderer().renderModelBrightnessColor(frameModel, 1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.popMatrix();
        // Moves 0.4375 of a block along the rotated z axis before drawing the held item.
        GlStateManager.translate(0.0F, 0.0F, 0.4375F);
        renderMapOnFrame(entity);
        GlStateManager.popMatrix();
        // The label anchor sits 0.3 of a block along the facing's x and z offsets and 0.25 below
        // the frame position.
        renderLabel(entity, x + entity.facing.getFrontOffsetX() * 0.3F, y - 0.25D, z + entity.facing.getFrontOffsetZ() * 0.3F);
    }

    protected ResourceLocation getMapFrameTexture(ItemFrame entity)
    {
        return null;
    }
    private void renderMapOnFrame(ItemFrame entity)
    {
        ItemStack item = entity.getDisplayedItem();

        if (item != null)
        {
            // The held stack is wrapped in an EntityItem at the origin so the existing item
            // drawing calls can take it.
            EntityItem mapEntity = new EntityItem(entity.world, 0.0D, 0.0D, 0.0D, item);
            Item mapData = mapEntity.getStack().getItem();
            mapEntity.getStack().count = 1;
            mapEntity.hoverStart = 0.0F;
            GlStateManager.pushMatrix();
            GlStateManager.disableRescaleNormal();
            int rotation = entity.getRotation();
            // Maps have four orientations and other items eight; doubling map rotation keeps both
            // on the 45-degree steps used below. A map at rotation 3 becomes 6, giving 270
            // degrees, while any other item at 3 turns 135 degrees.
            if (mapData instanceof MapItem) rotation = rotation % 4 * 2;
            GlStateManager.rotate(rotation * 360.0F / 8.0F, 0.0F, 0.0F, 1.0F);

            // When this event call returns true, the default map and item drawing below is
            // skipped, but the matrix and rescale-normal state are still restored afterwards.
            if (!Reflector.postForgeBusEvent(Reflector.renderItemInFrameEvent, entity, this))
            {
                if (mapData instanceof MapItem)
                {
                    this.renderManager.textureManager.bindTexture(MAP_BACKGROUND);
                    GlStateManager.rotate(180.0F, 0.0F, 0.0F, 1.0F);
                    // The scale is 1/128, and the -64 shift centres a 128-unit map on the frame.
                    float f = 0.0078125F;
                    GlStateManager.scale(f, f, f);
                    GlStateManager.translate(-64.0F, -64.0F, 0.0F);
                    MapData mapItem = Items.FILLED_MAP.getMapData(mapEntity.getStack(), entity.world);
                    // Moves the map one scaled unit along -z before drawing the map data; a null
                    // map result leaves only these transforms applied.
                    GlStateManager.translate(0.0F, 0.0F, -1.0F);

                    if (mapItem != null)
                    {
                        this.minecraft.entityRenderer.getMapItemRenderer().renderMap(mapItem, true);
                    }
                }
                else
                {
                    TextureSprite mapTexture = null;

                    if (mapData == Items.COMPASS)
                    {
                        mapTexture = this.minecraft.getBlockTextureMap().getAtlasSprite(CompassSprite.spriteLocation);

                        // With shaders on, the block atlas is bound through Shaders, otherwise
                        // directly through the texture manager.
                        if(Config.isShaders())
                        {
                            Shaders.bindTextureMapForUpdateAndRender(this.minecraft.getTextureManager(), TextureMap.blocksLocation);
                        }
                        else
                        {
                            this.minecraft.getTextureManager().bindTexture(TextureMap.blocksLocation);
                        }

                        if (mapTexture instanceof CompassSprite)
                        {
                            // Point the compass along the frame's facing, then restore its animation state
                            CompassSprite mapTex = (CompassSprite)mapTexture;
                            double savedAngle = mapTex.currentAngle;
                            double savedDelta = mapTex.angleDelta;
                            mapTex.currentAngle = 0.0D;
                            mapTex.angleDelta = 0.0D;
                            // The direction passed is 180 plus 90 per horizontal facing index, so
                            // index 1 gives 270 before wrapping to the -180 to 180 range.
                            mapTex.updateCompass(entity.world, entity.posX, entity.posZ, MathUtil.wrapAngleTo180(180 + entity.facing.getHorizontalIndex() * 90), false, true);
                            // Restoring the saved values afterwards keeps the compass sprite's own
                            // angle and delta unchanged by this frame.
                            mapTex.currentAngle = savedAngle;
                            mapTex.angleDelta = savedDelta;
                        }
                        else
                        {
                            // Clearing the sprite keeps the animation step after drawing from
                            // running on a sprite of another type.
                            mapTexture = null;
                        }
                    }

                    GlStateManager.scale(0.5F, 0.5F, 0.5F);

                    // Items that do not render in 3D, and all skulls, get a half-turn around the
                    // vertical axis.
                    if (!this.mapRenderer.shouldRenderItemIn3D(mapEntity.getStack()) || mapData instanceof SkullItem)
                    {
                        GlStateManager.rotate(180.0F, 0.0F, 1.0F, 0.0F);
                    }

                    // Item lighting is switched on and off inside a pushed attribute set so
                    // lighting changes do not reach later drawing.
                    GlStateManager.pushAttrib();
                    LightingHelper.enableStandardItemLighting();
                    this.mapRenderer.renderItem(mapEntity.getStack());
                    LightingHelper.disableStandardItemLighting();
                    GlStateManager.popAttrib();

                    // The compass sprite is advanced only when it has at least one animation
                    // frame.
                    if (mapTexture != null && mapTexture.getFrameCount() > 0)
                    {
                        mapTexture.updateAnimation();
                    }
                }
            }

            GlStateManager.enableRescaleNormal();
            GlStateManager.popMatrix();
        }

        // Runs whether or not the frame holds an item, so the shader texture field is cleared
        // after every call.
        if(Config.isShaders())
        {
            Shaders.updatingTexture = null;
        }
    }
    /**
     * Draws only when the GUI is shown, the held item has a display name, and this frame is the
     * pointed entity. The label range is 32 blocks when sneaking and 64 otherwise, compared
     * against the squared distance, so 1024 or 4096.
     */
    protected void renderLabel(ItemFrame entity, double x, double y, double z) {
        if (GameClient.isGuiEnabled() && entity.getDisplayedItem() != null && entity.getDisplayedItem().hasDisplayName() && this.renderManager.pointedEntity == entity)
        {
            float f = 0.016666668F * 1.6F;
            double distance = entity.getDistanceSqToEntity(this.renderManager.renderViewEntity);
            float maxDistance = entity.isSneaking() ? 32.0F : 64.0F;

            if (distance < maxDistance * maxDistance)
            {
                String s = entity.getDisplayedItem().getDisplayName();

                if (entity.isSneaking())
                {
                    FontRenderer fontRenderer = this.getFontRenderer();
                    GlStateManager.pushMatrix();
                    // The text is raised half a block above the entity's height from the given
                    // anchor.
                    GlStateManager.translate((float)x + 0.0F, (float)y + entity.height + 0.5F, (float)z);
                    GL11.glNormal3f(0.0F, 1.0F, 0.0F);
                    GlStateManager.rotate(-RenderManager.playerViewY, 0.0F, 1.0F, 0.0F);
                    GlStateManager.rotate(RenderManager.playerViewX, 1.0F, 0.0F, 0.0F);
                    // Negative x and y scale flip the text to read correctly while facing the
                    // viewer.
                    GlStateManager.scale(-f, -f, f);
                    GlStateManager.disableRescaleNormal();
                    GlStateManager.translate(0.0F, 0.25F / f, 0.0F);
                    GlStateManager.depthMask(false);
                    GlStateManager.enableBlend();
                    // These are the standard OpenGL source-alpha and one-minus-source-alpha
                    // factors, giving normal alpha blending for the backing quad.
                    GlStateManager.blendFunc(770, 771);
                    Tessellator tessellatorHolder = Tessellator.getInstance();
                    VertexBuilder worldRenderer = tessellatorHolder.getWorldRenderer();
                    GlStateManager.disableTexture2D();
                    worldRenderer.startDrawingQuads();
                    // For a 40-pixel-wide name, i is 20 and the quad spans -21 to 21 horizontally
                    // and -1 to 8 vertically.
                    int i = fontRenderer.getStringWidth(s) / 2;
                    worldRenderer.setColorRGBA_F(0.0F, 0.0F, 0.0F, 0.25F);
                    worldRenderer.addVertex(-i - 1, -1.0D, 0.0D);
                    worldRenderer.addVertex(-i - 1, 8.0D, 0.0D);
                    worldRenderer.addVertex(i + 1, 8.0D, 0.0D);
                    worldRenderer.addVertex(i + 1, -1.0D, 0.0D);
                    tessellatorHolder.draw();
                    GlStateManager.enableTexture2D();
                    // Depth writes come back on before the text so it is drawn with depth writing
                    // enabled.
                    GlStateManager.depthMask(true);
                    fontRenderer.drawString(s, -fontRenderer.getStringWidth(s) / 2, 0, 553648127);
                    GlStateManager.enableRescaleNormal();
                    GlStateManager.disableBlend();
                    GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
                    GlStateManager.popMatrix();
                }
                else
                {
                    renderNameTag(entity, s, x, y, z, 64);
                }
            }
        }
    }
    /**
     * Supplies the texture from getMapFrameTexture, which returns null here.
     */
    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return getMapFrameTexture((ItemFrame)entity);
    }

    /**
     * Routes name drawing to renderLabel so the held item's name is shown instead of the entity's.
     */
    @Override
    protected void renderName(Entity entity, double x, double y, double z) {
        renderLabel((ItemFrame)entity, x, y, z);
    }

    /**
     * The cast assumes this renderer is only given ItemFrame entities.
     */
    @Override
    public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        renderItemFrame((ItemFrame)entity, x, y, z, yaw, partialTicks);
    }
}
