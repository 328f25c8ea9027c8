package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Base renderer for entities. It draws the ground shadow, the burning overlay and name labels;
 * subclasses only supply the texture.
 */
public abstract class EntityRenderer {
    private static final ResourceLocation SHADOW_TEXTURE = new ResourceLocation("textures/misc/shadow.png");
    protected final RenderManager renderManager;
    protected float shadowSize;
    protected float shadowOpacity = 1.0F;

    protected EntityRenderer(RenderManager renderManager) {
        this.renderManager = renderManager;
    }

    public boolean shouldRender(Entity livingEntity, Frustum camera, double camX, double camY, double camZ) {
        // The entity must be in range of the camera point. ignoreFrustumCheck skips the frustum
        // test but not the range test.
        return livingEntity.isInRangeToPoint(camX, camY, camZ) && (livingEntity.ignoreFrustumCheck || camera.isBoxInFrustum(livingEntity.getBoundingBox()));
    }

    public void doRenderName(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.renderName(entity, x, y, z);
    }

    protected void renderName(Entity entity, double x, double y, double z) {
        if (this.canRenderName(entity)) {
            this.renderLivingLabel(entity, entity.getDisplayName().getFormattedText(), x, y, z, 64);
        }

    }

    protected boolean canRenderName(Entity entity) {
        // A name is shown only when the entity always shows its tag and also has a custom name.
        return entity.getAlwaysRenderNameTag() && entity.hasCustomName();
    }

    protected void renderLabel(Entity entityIn, double x, double y, double z, String str, float floatArg, double doubleArg) {
        this.renderLivingLabel(entityIn, str, x, y, z, 64);
    }

    protected abstract ResourceLocation getEntityTexture(Entity entity);

    protected boolean bindEntityTexture(Entity entity) {
        ResourceLocation resourcelocation = this.getEntityTexture(entity);
        // A null texture binds nothing and returns false, so the caller can skip drawing.
        if (resourcelocation == null) {
            return false;
        } else {
            this.bindTexture(resourcelocation);
            return true;
        }
    }

    public void bindTexture(ResourceLocation resLocation) {
        this.renderManager.textureManager.bindTexture(resLocation);
    }

    private void renderFire(Entity entity, double x, double y, double z, float partialTicks) {
        GlStateManager.disableLighting();
        TextureMap texturemap = GameClient.getInstance().getBlockTextureMap();
        TextureSprite textureatlassprite = texturemap.getAtlasSprite("minecraft:blocks/fire_layer_0");
        TextureSprite textureatlassprite1 = texturemap.getAtlasSprite("minecraft:blocks/fire_layer_1");
        GlStateManager.pushMatrix();
        GlStateManager.translate((float) x, (float) y, (float) z);
        // Fire is scaled to 1.4× the width, and f3 is the height in those scaled units. For width
        // 0.6 and height 1.8: f = 0.84 and f3 ≈ 2.14, which gives five layers at 0.45 each.
        float f = entity.width * 1.4F;
        GlStateManager.scale(f, f, f);
        Tessellator tessellator = Tessellator.getInstance();
        VertexBuilder worldrenderer = tessellator.getTessellatorHolder();
        float f1 = 0.5F;
        float f2 = 0.0F;
        float f3 = entity.height / f;
        // This is how far the entity position sits above the bottom of its box. Subtracting it
        // puts the first layer at the box bottom.
        float f4 = (float) (entity.posY - entity.getBoundingBox().minY);
        GlStateManager.rotate(-RenderManager.playerViewY, 0.0F, 1.0F, 0.0F);
        // Taller fire moves 0.02 forward per whole scaled unit. With f3 = 2.14 the offset is
        // -0.26.
        GlStateManager.translate(0.0F, 0.0F, -0.3F + (float) ((int) f3) * 0.02F);
        GlStateManager.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        float f5 = 0.0F;
        int i = 0;
        worldrenderer.beginQuads();

        // Stack alternating fire layers, each smaller and further back than the last
        while (f3 > 0.0F) {
            // Even layers use fire_layer_0 and odd layers use fire_layer_1.
            TextureSprite textureatlassprite2 = i % 2 == 0 ? textureatlassprite : textureatlassprite1;
            this.bindTexture(TextureMap.locationBlocksTexture);
            float f6 = textureatlassprite2.getMinU();
            float f7 = textureatlassprite2.getMaxU();
            float f8 = textureatlassprite2.getMinV();
            float f9 = textureatlassprite2.getMaxV();

            // U is swapped for layers 0, 1, 4, 5 and so on, mirroring the sprite every two layers.
            if (i / 2 % 2 == 0) {
                float f10 = f7;
                f7 = f6;
                f6 = f10;
            }

            worldrenderer.addVertexWithUV(f1 - f2, 0.0F - f4, f5, f7, f9);
            worldrenderer.addVertexWithUV(-f1 - f2, 0.0F - f4, f5, f6, f9);
            worldrenderer.addVertexWithUV(-f1 - f2, 1.4F - f4, f5, f6, f8);
            worldrenderer.addVertexWithUV(f1 - f2, 1.4F - f4, f5, f7, f8);
            // Each next layer is 0.45 higher, 10% narrower and 0.03 further along z, until the
            // height is used up.
            f3 -= 0.45F;
            f4 -= 0.45F;
            f1 *= 0.9F;
            f5 += 0.03F;
            ++i;
        }

        tessellator.draw();
        GlStateManager.popMatrix();
        GlStateManager.enableLighting();
    }

    private void renderShadowBlocks(Entity entity, double x, double y, double z, float shadowAlpha, float partialTicks) {
        if (!Config.isFancy() || !GameSettings.fancyShadows) {

            GlStateManager.enableBlend();
            GlStateManager.blendFunc(770, 771);
            this.renderManager.textureManager.bindTexture(SHADOW_TEXTURE);
            World world = this.getWorld();
            // Shadow quads must not write depth, or they would hide what is drawn after them.
            GlStateManager.depthMask(false);
            float f = this.shadowSize;

            if (entity instanceof EntityLiving) {
                EntityLiving entityliving = (EntityLiving) entity;
                // The radius scales with getShadowScale and is halved for children.
                f *= entityliving.getShadowScale();

                if (entityliving.isChild()) {
                    f *= 0.5F;
                }
            }

            // The position is blended between the last two ticks so the shadow moves smoothly
            // between them.
            double d5 = entity.prevX + (entity.posX - entity.prevX) * partialTicks;
            double d6 = entity.prevY + (entity.posY - entity.prevY) * partialTicks;
            double d7 = entity.prevZ + (entity.posZ - entity.prevZ) * partialTicks;
            // The blocks searched span the radius horizontally, and from one radius below the feet
            // up to the feet block. For y = 64.3 and f = 0.5 this is rows 63 to 64.
            int i = MathHelper.floor(d5 - f);
            int j = MathHelper.floor(d5 + f);
            int k = MathHelper.floor(d6 - f);
            int l = MathHelper.floor(d6);
            int i1 = MathHelper.floor(d7 - f);
            int j1 = MathHelper.floor(d7 + f);
            // These offsets turn world block coordinates into render-relative ones.
            double d0 = x - d5;
            double d1 = y - d6;
            double d2 = z - d7;
            Tessellator tessellator = Tessellator.getInstance();
            VertexBuilder worldrenderer = tessellator.getTessellatorHolder();
            worldrenderer.beginQuads();

            for (BlockPos blockpos$mutableblockpos : BlockPos.betweenClosed(new BlockPos(i, k, i1), new BlockPos(j, l, j1))) {
                Block block = world.getBlockState(new BlockPos(blockpos$mutableblockpos.getX(), blockpos$mutableblockpos.getY() - 1, blockpos$mutableblockpos.getZ())).getBlock();

                // Blocks with render type -1 and blocks with light value 3 or lower get no shadow.
                if (block.getRenderType() != -1 && world.getLightValue(blockpos$mutableblockpos) > 3) {
                    this.renderBlockShadow(block, x, y, z, blockpos$mutableblockpos, shadowAlpha, f, d0, d1, d2);
                }
            }

            tessellator.draw();
            GlStateManager.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.disableBlend();
            GlStateManager.depthMask(true);
        }
    }

    private World getWorld() {
        return this.renderManager.world;
    }

    private void renderBlockShadow(Block blockIn, double x, double y, double z, BlockPos pos, float shadowAlpha, float shadowSize, double offsetX, double offsetY, double offsetZ) {
        if (blockIn.isNormalCube()) {
            VertexBuilder worldrenderer = Tessellator.getInstance().getTessellatorHolder();
            // Alpha falls with the drop from the entity down to the block: (shadowAlpha − drop/2)
            // × 0.5 × brightness. With alpha 1 and a drop of 1, this is 0.25 × brightness. A
            // negative value skips the block, and values above 1 are clamped.
            double d0 = (shadowAlpha - (y - ((double) pos.getY() + offsetY)) / 2.0D) * 0.5D * this.getWorld().getLightBrightness(pos);

            if (d0 >= 0.0D) {
                if (d0 > 1.0D) {
                    d0 = 1.0D;
                }

                worldrenderer.setColorRGBA(1.0F, 1.0F, 1.0F, (float) d0);
                double d1 = (double) pos.getX() + blockIn.getMinX() + offsetX;
                double d2 = (double) pos.getX() + blockIn.getMaxX() + offsetX;
                // Lift the shadow slightly above the block surface
                double d3 = (double) pos.getY() + blockIn.getMinY() + offsetY + 0.015625D;
                double d4 = (double) pos.getZ() + blockIn.getMinZ() + offsetZ;
                double d5 = (double) pos.getZ() + blockIn.getMaxZ() + offsetZ;
                // UVs map the block face into the shadow texture so that the texture edges lie
                // shadowSize away from the entity on each axis, with the centre at 0.5.
                float f = (float) ((x - d1) / 2.0D / (double) shadowSize + 0.5D);
                float f1 = (float) ((x - d2) / 2.0D / (double) shadowSize + 0.5D);
                float f2 = (float) ((z - d4) / 2.0D / (double) shadowSize + 0.5D);
                float f3 = (float) ((z - d5) / 2.0D / (double) shadowSize + 0.5D);
                worldrenderer.addVertexWithUV(d1, d3, d4, f, f2);
                worldrenderer.addVertexWithUV(d1, d3, d5, f, f3);
                worldrenderer.addVertexWithUV(d2, d3, d5, f1, f3);
                worldrenderer.addVertexWithUV(d2, d3, d4, f1, f2);
            }
        }
    }

    public static void renderBox(AxisAlignedBB bb, double offsetX, double offsetY, double offsetZ) {
        // The box is drawn untextured, and texturing is turned back on after the draw.
        GlStateManager.disableTextureUnitFlag();
        Tessellator tessellator = Tessellator.getInstance();
        VertexBuilder worldrenderer = tessellator.getTessellatorHolder();
        GlStateManager.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        worldrenderer.beginQuads();
        // The offset shifts every vertex. It is cleared before drawing so that later geometry is
        // not moved.
        worldrenderer.setOffset(offsetX, offsetY, offsetZ);
        // There are six faces of four vertices each, and each face has its own normal.
        worldrenderer.setNormal(0.0F, 0.0F, -1.0F);
        worldrenderer.endVertex(bb.minX, bb.minY, bb.minZ);
        worldrenderer.endVertex(bb.maxX, bb.minY, bb.minZ);
        worldrenderer.endVertex(bb.maxX, bb.maxY, bb.minZ);
        worldrenderer.endVertex(bb.minX, bb.maxY, bb.minZ);
        worldrenderer.setNormal(0.0F, 0.0F, 1.0F);
        worldrenderer.endVertex(bb.minX, bb.maxY, bb.maxZ);
        worldrenderer.endVertex(bb.maxX, bb.maxY, bb.maxZ);
        worldrenderer.endVertex(bb.maxX, bb.minY, bb.maxZ);
        worldrenderer.endVertex(bb.minX, bb.minY, bb.maxZ);
        worldrenderer.setNormal(0.0F, -1.0F, 0.0F);
        worldrenderer.endVertex(bb.minX, bb.maxY, bb.minZ);
        worldrenderer.endVertex(bb.maxX, bb.maxY, bb.minZ);
        worldrenderer.endVertex(bb.maxX, bb.maxY, bb.maxZ);
        worldrenderer.endVertex(bb.minX, bb.maxY, bb.maxZ);
        worldrenderer.setNormal(0.0F, 1.0F, 0.0F);
        worldrenderer.endVertex(bb.minX, bb.minY, bb.maxZ);
        worldrenderer.endVertex(bb.maxX, bb.minY, bb.maxZ);
        worldrenderer.endVertex(bb.maxX, bb.minY, bb.minZ);
        worldrenderer.endVertex(bb.minX, bb.minY, bb.minZ);
        worldrenderer.setNormal(-1.0F, 0.0F, 0.0F);
        worldrenderer.endVertex(bb.minX, bb.maxY, bb.maxZ);
        worldrenderer.endVertex(bb.minX, bb.minY, bb.maxZ);
        worldrenderer.endVertex(bb.minX, bb.minY, bb.minZ);
        worldrenderer.endVertex(bb.minX, bb.maxY, bb.minZ);
        worldrenderer.setNormal(1.0F, 0.0F, 0.0F);
        worldrenderer.endVertex(bb.maxX, bb.maxY, bb.minZ);
        worldrenderer.endVertex(bb.maxX, bb.minY, bb.minZ);
        worldrenderer.endVertex(bb.maxX, bb.minY, bb.maxZ);
        worldrenderer.endVertex(bb.maxX, bb.maxY, bb.maxZ);
        worldrenderer.setOffset(0.0D, 0.0D, 0.0D);
        tessellator.draw();
        GlStateManager.enableTextureUnitFlag();
    }

    public void doRender(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // Without options, neither the shadow nor the fire is drawn.
        if (this.renderManager.options != null) {
            if (this.renderManager.options.shadows && this.shadowSize > 0.0F && !entity.isInvisible() && this.renderManager.isShadowEnabled()) {
                double d0 = this.renderManager.getBlockLightLevel(entity.posX, entity.posY, entity.posZ);
                // Opacity falls with the light level. At level 128 with opacity 1 it is 0.5; at
                // 256 or more it is not drawn at all.
                float f = (float) ((1.0D - d0 / 256.0D) * shadowOpacity);

                if (f > 0.0F) {
                    this.renderShadowBlocks(entity, x, y, z, f, partialTicks);
                }
            }

            // Spectator players never show fire.
            if (entity.isBurning() && (!(entity instanceof Player) || !((Player) entity).isSpectator())) {
                this.renderFire(entity, x, y, z, partialTicks);
            }
        }
    }

    public FontRenderer getFontRenderer() {
        return this.renderManager.getFontRenderer();
    }

    protected void renderLivingLabel(Entity entityIn, String str, double x, double y, double z, int maxDistance) {
        // Squared distances avoid a square root. A range of 64 compares against 4096.
        if (entityIn.distanceSqToEntity(this.renderManager.renderViewEntity) <= maxDistance * maxDistance) {
            FontRenderer fontrenderer = this.getFontRenderer();
            float f = 1.6F;
            // This is about 0.0267 world units per font pixel.
            float f1 = 0.016666668F * f;
            GlStateManager.pushMatrix();
            GlStateManager.translate((float) x + 0.0F, (float) y + entityIn.height + 0.5F, (float) z);
            GL11.glNormal3f(0.0F, 1.0F, 0.0F);
            GlStateManager.rotate(-RenderManager.playerViewY, 0.0F, 1.0F, 0.0F);
            GlStateManager.rotate(RenderManager.playerViewX, 1.0F, 0.0F, 0.0F);
            // The negative x and y scale turns the font's downward pixel axis upright.
            GlStateManager.scale(-f1, -f1, f1);
            GlStateManager.disableLighting();
            GlStateManager.depthMask(false);
            GlStateManager.disableDepth();
            GlStateManager.enableBlend();
            GlStateManager.blendFuncSeparate(770, 771, 1, 0);
            Tessellator tessellator = Tessellator.getInstance();
            VertexBuilder worldrenderer = tessellator.getTessellatorHolder();
            int i = 0;

            // One exact name string raises the label by 10 font pixels.
            if (str.equals("deadmau5")) {
                i = -10;
            }

            GlStateManager.disableTextureUnitFlag();
            worldrenderer.beginQuads();
            // The background reaches 1 pixel past the text on each side and is 9 pixels tall.
            int j = fontrenderer.getStringWidth(str) / 2;
            // Translucent black background behind the label
            worldrenderer.setColorRGBA(0.0F, 0.0F, 0.0F, 0.25F);
            worldrenderer.endVertex(-j - 1, -1 + i, 0.0D);
            worldrenderer.endVertex(-j - 1, 8 + i, 0.0D);
            worldrenderer.endVertex(j + 1, 8 + i, 0.0D);
            worldrenderer.endVertex(j + 1, -1 + i, 0.0D);
            tessellator.draw();
            GlStateManager.enableTextureUnitFlag();
            // Faint pass visible through blocks, then an opaque pass with depth testing
            fontrenderer.drawString(str, -fontrenderer.getStringWidth(str) / 2, i, 553648127);
            GlStateManager.enableDepth();
            GlStateManager.depthMask(true);
            fontrenderer.drawString(str, -fontrenderer.getStringWidth(str) / 2, i, -1);
            // After the label, lighting is always on and blend always off, whatever the state was
            // before.
            GlStateManager.enableLighting();
            GlStateManager.disableBlend();
            GlStateManager.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.popMatrix();
        }
    }

    public RenderManager getRenderManager() {
        return renderManager;
    }

    /*
     * renderLabel and renderLivingLabel under the other names and argument orders the renderers
     * call and override them by; each calls the next.
     */
    protected void renderLivingLabel(Entity entityIn, double x, double y, double z, String str, float floatArg, double doubleArg) {
        this.renderEntityName(entityIn, x, y, z, str, floatArg, doubleArg);
    }

    protected void renderEntityName(Entity entityIn, double x, double y, double z, String str, float floatArg, double doubleArg) {
        this.renderLabel(entityIn, x, y, z, str, floatArg, doubleArg);
    }

    protected void renderNameTag(Entity entityIn, String str, double x, double y, double z, int maxDistance) {
        this.renderLabelText(entityIn, str, x, y, z, maxDistance);
    }

    protected void renderLabelText(Entity entityIn, String str, double x, double y, double z, int maxDistance) {
        this.renderLivingLabel(entityIn, str, x, y, z, maxDistance);
    }

    /** The model this renderer draws with; a renderer without one has none. */
    public ModelBase getModel() {
        return null;
    }

    /** Readies drawing of the entity: binds its texture. */
    protected boolean preRender(Entity entity) {
        return bindEntityTexture(entity);
    }

    /** Draws tile entities with the renderer of their class. */
    public static TileEntityRendererDispatcher renderer = TileEntityRendererDispatcher.instance;
}
