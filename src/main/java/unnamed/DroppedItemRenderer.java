package unnamed;

import java.util.Random;

import org.lwjgl.opengl.GL11;

public class DroppedItemRenderer extends EntityRenderer {

    private final ItemRenderer renderer;
    private Random random;

    public DroppedItemRenderer(RenderManager context, ItemRenderer renderer) {
        super(context);
        this.random = new Random();
        this.renderer = renderer;
        shadowSize = 0.15f;
        shadowOpacity = 0.75f;
    }

    /**
     * Moves the current matrix, so the caller must push first. Returns 0 for an empty slot, which
     * means nothing is drawn.
     */
    private int renderFur(final EntityItem frame, final double x, final double y, final double z, final float rotation, final BakedModel model) {
        final ItemStack stackInSlot = frame.getStack();
        if (stackInSlot.getItem() != null) {
            final boolean fancy = model.isGui3d();
            final int numLayers = getLayerCount(stackInSlot);
            final float scale = 0.25f;
            // Bobs between 0.25 and 0.45 above y, timed by age plus rotation.
            GlState.translate(((float)x), ((float)y + (MathHelper.sin(((float)frame.getAge() + rotation) / 10f + frame.hoverStart) * 0.1f + 0.1f) + scale), ((float)z));
            if (fancy || renderManager.options != null && Config.fancyGraphics) {
                // Uses age/20 as radians; 57.295776 converts that to degrees for rotate.
                float rotate = (((float)frame.getAge() + rotation) / 20f + frame.hoverStart) * 57.295776f;
                GlState.rotate(rotate, 0.0f, 1.0f, 0.0f);
            }
            if (!fancy) {
                // Centres the stack in depth. For 3 layers it moves 0.046875 back, and the loop's
                // steps end it 0.046875 forward.
                float offset = -0f * (numLayers - 1) * 0.5f;
                final float offsetY = -0f * (numLayers - 1) * 0.5f;
                float z2 = -0.046875f * (numLayers - 1) * 0.5f;
                GlState.translate(offset, offsetY, z2);
            }
            GlState.color(1.0f, 1.0f, 1.0f, 1.0f);
            return numLayers;
        }
        return 0;
    }

    /**
     * Count maps to layers as 1→1, 2–16→2, 17–32→3, 33–48→4, 49+→5. Zero or a negative count also
     * gives 1.
     */
    private int getLayerCount(final ItemStack stackInSlot) {
        int numLayers = 1;
        if (stackInSlot.count > 48) {
            numLayers = 5;
        } else if (stackInSlot.count > 32) {
            numLayers = 4;
        } else if (stackInSlot.count > 16) {
            numLayers = 3;
        } else if (stackInSlot.count > 1) {
            numLayers = 2;
        }
        return numLayers;
    }

    public void renderFrame(final EntityItem frame, final double x, final double y, final double z, final float rotation, final float partialTicks) {
        ItemStack stackInSlot = frame.getStack();
        // A fixed seed gives the same jitter every frame, so fancy layers do not flicker.
        this.random.setSeed(187L);
        boolean texturePushed = false;
        Object delegate = Client.getUi().getModule(Chams.class);
        // Assumes the renderer registered for RenderDelegate really implements it.
        final boolean selected = ((Chams)delegate).shouldRender(frame) && ((Chams)delegate).isEnabled();
        if (selected) {
            // Turned on only for selected frames. It is turned off again after super.render, so
            // the base drawing uses it too.
            GL11.glEnable(32823);
            GL11.glPolygonOffset(1.0f, -1000000.0f);
        }
        if (this.bindEntityTexture(frame)) {
            final ResourceLocation furTexture = this.getFurTexture(frame);
            this.renderManager.textureManager.getTexture(furTexture).configure(false, false);
            texturePushed = true;
        }
        GlState.enableColorMaterialFlag();
        GlState.alphaFunc(516, 0.1f);
        GlState.enableBlend();
        GlState.blendFuncSeparate(770, 771, 1, 0);
        GlState.pushMatrix();
        final BakedModel model = this.renderer.getItemModelCatalog().getItemModel(stackInSlot);
        // The partialTicks value is passed as renderFur's rotation. Its translate is undone by the
        // popMatrix after the loop.
        final int layers = this.renderFur(frame, x, y, z, partialTicks, model);
        for (int i = 0; i < layers; ++i) {
            if (model.isGui3d()) {
                // Each fancy layer gets its own matrix. Only layers after the first are jittered,
                // by up to ±0.15 per axis.
                GlState.pushMatrix();
                if (i > 0) {
                    final float scale = (this.random.nextFloat() * 2.0f - 1.0f) * 0.15f;
                    final float scale2 = (this.random.nextFloat() * 2.0f - 1.0f) * 0.15f;
                    final float scale3 = (this.random.nextFloat() * 2.0f - 1.0f) * 0.15f;
                    GlState.translate(scale, scale2, scale3);
                }
                GlState.scale(0.5f, 0.5f, 0.5f);
                this.renderer.renderItem(stackInSlot, model);
                GlState.popMatrix();
            } else {
                this.renderer.renderItem(stackInSlot, model);
                // These translations add up, so flat layers stack 0.046875 apart.
                GlState.translate(0.0f, 0.0f, 0.046875f);
            }
        }
        GlState.popMatrix();
        GlState.disableColorMaterialFlag();
        GlState.disableBlend();
        this.bindEntityTexture(frame);
        // Unbinds only if the fur texture was bound above.
        if (texturePushed) {
            this.renderManager.textureManager.getTexture(this.getFurTexture(frame)).reset();
        }
        super.doRender(frame, x, y, z, rotation, partialTicks);
        if (selected) {
            GL11.glDisable(32823);
            GL11.glPolygonOffset(1.0f, 1000000.0f);
        }
    }

    protected ResourceLocation getFurTexture(EntityItem entity) {
        return TextureMap.locationBlocksTexture;
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return getFurTexture((EntityItem)entity);
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z,float rotation, float partialTicks) {
        renderFrame((EntityItem) entity, x, y, z, rotation, partialTicks);
    }
}
