/*
 * Draws a living entity's model for one frame through fixed-function OpenGL, then its name tag.
 * doRender interpolates body and head yaw, pitch and limb swing by partialTicks and sets up the
 * matrix through translateToPosition and applyRotations. It then draws either a flat team-coloured
 * silhouette, or the textured model with a tint overlay followed by each registered layer. Most
 * state changes come in pairs: the setup methods return true when the caller must call the
 * matching restore method, and the matrix push is popped even when rendering throws. Event hooks
 * and a module lookup can skip or adjust the pass, and name tags are filtered by team visibility
 * and distance.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.nio.FloatBuffer;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

/**
 * Subclasses supply the texture through the getEntityTexture chain and may override the rotation,
 * overlay and pre-render hooks; layers are drawn in the order they were added.
 */
public abstract class LivingEntityRenderer extends EntityRenderer
{
    private static final Logger logger = LogManager.getLogger();
    /**
     * Shared by every instance; it is bound on the third texture unit while an overlay is active,
     * so that unit has a texture to sample.
     */
    private static final DynamicTexture shadowTexture = new DynamicTexture(16, 16);
    protected ModelBase model;
    /**
     * Holds the four components of the constant colour given to the texture environment; it is
     * refilled on each overlay setup.
     */
    protected FloatBuffer buffer = BufferAllocator.createDirectFloatBuffer(4);
    /**
     * Holds LayerRenderer instances despite the raw type; renderLayers casts on iteration.
     */
    protected List layers = Lists.newArrayList();
    /**
     * When true, doRender draws a plain silhouette and skips layers and the name from the
     * superclass.
     */
    protected boolean renderOutlines = false;

    /**
     * Compared squared against the squared distance in renderNameTag, so 64 allows any distance
     * below 64 (4096 squared).
     */
    public static float maxNameTagDistance = 64;
    /**
     * Static, so turning it off hides layers for every renderer; the overlay setup and restore
     * around each layer still run.
     */
    public static boolean layerRenderEnabled = true;

    public static float maxNameTagDistanceSneaking = 32;
    
    static
    {
        // Fill the texture with opaque white
        int[] textureData = shadowTexture.getTextureData();

        // 256 is the 16 by 16 pixel count; -1 has all bits set, so every pixel becomes opaque
        // white in ARGB.
        for (int i = 0; i < 256; ++i)
        {
            textureData[i] = -1;
        }

        // Uploads the filled array; without it the texture on the GPU keeps its prior content.
        shadowTexture.updateDynamicTexture();
    }

    public LivingEntityRenderer(RenderManager renderManager, ModelBase model, float shadowSize)
    {
        super(renderManager);
        this.model = model;
        // shadowSize is inherited from EntityRenderer.
        this.shadowSize = shadowSize;
    }

    public boolean addLayer(LayerRenderer layer)
    {
        return this.layers.add(layer);
    }

    protected boolean removeLayer(LayerRenderer layer)
    {
        return this.layers.remove(layer);
    }

    public ModelBase getModel()
    {
        return this.model;
    }

    /**
     * Returns the shortest-path blend between two angles. From 170 to -170 the raw delta is -340,
     * the loop adds 360 to give 20, so at partialTicks 0.5 the result is 180 rather than 0.
     */
    protected float interpolateAngle(float from, float to, float partialTicks)
    {
        float delta;

        // Wrap the difference into [-180, 180)
        for (delta = to - from; delta < -180.0F; delta += 360.0F)
        {
            ;
        }

        while (delta >= 180.0F)
        {
            delta -= 360.0F;
        }

        return from + partialTicks * delta;
    }

    public void prepareRender()
    {
    }
    
    /**
     * Order matters: state is pushed, the model is animated and drawn, state is restored and the
     * matrix popped, and only then is the superclass called for the name and shadow.
     */
    public void doRender(LivingEntity entity, double x, double y, double z, float yaw, float partialTicks)
    {
    	// The cast assumes the module manager returns an instance of that class for this key.
    	Chams pd = (Chams) Client.getModuleManager().getModule(Chams.class);

    	boolean offset = pd.isOffsetAllowed(entity) && pd.isPolygonOffsetEnabled();
    	
    	if (offset)
    	{
    		GL11.glEnable(GL11.GL_POLYGON_OFFSET_FILL);
    		// A large negative units value moves the entity's depth values toward the viewer while
    		// filled polygons are drawn; the block at the end disables it again whether or not the
    		// entity was drawn.
    		GL11.glPolygonOffset(1.0F, -1000000.0F);
    	}
    	
    	// When the pre-render hook is active and its handler returns true, the entire draw is
    	// skipped; only the polygon offset cleanup still runs.
    	if (!EventHooks.preRenderEvents.isActive() || !EventHooks.fireEvent(EventHooks.preRenderEvents, entity, this, x, y, z))
        {
    		if (Config.isDebugBoxes())
    		{
	    		if (Shaders.entityColorEnabled)
	    		{
	    			// Passes 0x66 while the entity is hurt or dying and 0 otherwise, along with
	    			// the overlay colour.
	    			Shaders.fireEvent(entity.hurtTime <= 0 && entity.deathTime <= 0 ? 0 : 0x66, this.getOverlayColor(entity, entity.getBrightness(partialTicks), partialTicks));
	    		}
    		}
            
    		GlStateManager.pushMatrix();
            GlStateManager.disableCull();
            // The model fields are set before the angles are computed because setLivingAnimations
            // and setRotationAngles read them.
            this.model.swingProgress = this.getSwingProgress(entity, partialTicks);
            this.model.isRiding = entity.isRiding();
            this.model.isChild = entity.isChild();

            try
            {
                float bodyYaw = this.interpolateAngle(entity.prevRenderYawOffset, entity.renderYawOffset, partialTicks);
                float headYaw = this.interpolateAngle(entity.prevRotationYawHead, entity.rotationYawHead, partialTicks);
                // Head yaw relative to the body, since the model rotates the head inside the
                // already rotated body.
                float netHeadYaw = headYaw - bodyYaw;

                // A rider's body follows its mount: head yaw is measured against the mount's body
                // yaw, clamped to between -85 and 85, and the body is placed that far behind the
                // head.
                if (entity.isRiding() && entity.vehicle instanceof LivingEntity)
                {
                    LivingEntity vehicle = (LivingEntity)entity.vehicle;
                    netHeadYaw = headYaw - this.interpolateAngle(vehicle.prevRenderYawOffset, vehicle.renderYawOffset, partialTicks);
                    float wrappedYaw = MathHelper.wrapDegrees(netHeadYaw);

                    if (wrappedYaw < -85.0F)
                    {
                        wrappedYaw = -85.0F;
                    }

                    if (wrappedYaw >= 85.0F)
                    {
                        wrappedYaw = 85.0F;
                    }

                    bodyYaw = headYaw - wrappedYaw;

                    // Beyond 50 degrees (50 squared is 2500) the body turns a fifth of the way
                    // further toward the head. With a wrapped yaw of 70, bodyYaw is headYaw minus
                    // 70, then plus 14.
                    if (wrappedYaw * wrappedYaw > 2500.0F)
                    {
                        bodyYaw += wrappedYaw * 0.2F;
                    }
                }

                float headPitch = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks;
                // Translation has to come before applyRotations so the rotation turns the entity
                // about its own position rather than the world origin.
                this.translateToPosition(entity, x, y, z);
                float ageInTicks = this.getAgeInTicks(entity, partialTicks);
                this.applyRotations(entity, ageInTicks, bodyYaw, partialTicks);
                // Rescaling normals keeps lighting correct once the negative scale below changes
                // the matrix.
                GlStateManager.enableRescaleNormal();
                // Mirrors X and Y so the model's coordinate axes line up with world axes; the
                // translate that follows shifts the model within that mirrored space.
                GlStateManager.scale(-1.0F, -1.0F, 1.0F);
                this.onPreRender(entity, partialTicks);
                float scaleFactor = 0.0625F;
                GlStateManager.translate(0.0F, -1.5078125F, 0.0F);
                float limbSwingAmount = entity.prevLimbSwingAmount + (entity.limbSwingAmount - entity.prevLimbSwingAmount) * partialTicks;
                // Moves limbSwing back toward the previous tick's value by the fraction of the
                // tick not yet elapsed.
                float limbSwing = entity.limbSwing - entity.limbSwingAmount * (1.0F - partialTicks);

                if (entity.isChild())
                {
                    // Children swing their limbs three times as fast.
                    limbSwing *= 3.0f;
                }

                if (limbSwingAmount > 1.0F)
                {
                    limbSwingAmount = 1.0F;
                }

                GlStateManager.enableAlpha();
                // setLivingAnimations runs before setRotationAngles, which reads the limb values
                // it prepares.
                this.model.setLivingAnimations(entity, limbSwing, limbSwingAmount, partialTicks);
                this.model.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, 0.0625F, entity);
                boolean stateChanged;

                if (this.renderOutlines)
                {
                    // setupOutline always returns true, so restoreState always runs in this
                    // branch.
                    stateChanged = this.setupOutline(entity);
                    this.renderModel(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, 0.0625F);

                    if (stateChanged)
                    {
                        this.restoreState();
                    }
                }
                else
                {
                    // A true result means texture environments were changed and must be reset
                    // before the layers, which set their own.
                    stateChanged = this.setupOverlay(entity, partialTicks);
                    this.renderModel(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, 0.0625F);

                    if (stateChanged)
                    {
                        this.restoreTexEnv();
                    }

                    // renderModel may turn depth writes off for a ghost-like draw; layers need
                    // them back on.
                    GlStateManager.depthMask(true);

                    // A player for whom isSpectatorOf returns true is drawn without layers.
                    if (!(entity instanceof Player) || !((Player)entity).isSpectatorOf())
                    {
                        this.renderLayers(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, 0.0625F);
                    }
                }

                GlStateManager.disableRescaleNormal();
            }
            catch (Exception e)
            {
            	logger.error("Couldn\'t render entity", e);
            }

            // Re-enables both texture units and face culling, in case the outline or overlay path
            // left either off.
            GlStateManager.setActiveTextureUnit(OpenGlHelper.LIGHTMAP_TEX_UNIT);
    		GlStateManager.enableTexture2D();
            GlStateManager.setActiveTextureUnit(OpenGlHelper.DEFAULT_TEX_UNIT);
    		GlStateManager.enableCull();
            GlStateManager.popMatrix();
            // In outline mode the name and shadow from the superclass are not drawn.
            if (!this.renderOutlines)
            {
                super.doRender(entity, x, y, z, yaw, partialTicks);
            }

            // The special event is fired for its side effects only; its result is not used.
            if (EventHooks.specialEvents.isActive() && !EventHooks.fireEvent(EventHooks.specialEvents, entity, this, x, y, z))
            {
            	
            }
        }
    	
    	if (offset)
    	{
    		GL11.glDisable(GL11.GL_POLYGON_OFFSET_FILL);
    		GL11.glPolygonOffset(1.0F, 1000000.0F);
    	}
    }

    /**
     * Uses the colour of the player's team formatting code, or white (0xFFFFFF) when the entity
     * isn't a player, has no team or the stripped name is shorter than two characters. A code
     * giving 0xFF5555 becomes red 1.0, green and blue about 0.33.
     */
    protected boolean setupOutline(LivingEntity entity)
    {
        int color = 16777215;

        if (entity instanceof Player)
        {
            Team team = (Team)entity.getTeamData();

            if (team != null)
            {
                String prefix = FontRenderer.stripFormatting(team.getDisplayName());
                // Reads the character at index 1 of the stripped display name and looks up its
                // colour code.
                color = (prefix.length() >= 2 ? this.getFontRenderer().getColorCode(prefix.charAt(1)) : 16777215);
            }
        }

        float red = (color >> 16 & 255) / 255.0F;
        float green = (color >> 8 & 255) / 255.0F;
        float blue = (color & 255) / 255.0F;
        GlStateManager.disableLighting();
        GlStateManager.setActiveTextureUnit(OpenGlHelper.DEFAULT_TEX_UNIT);
        GlStateManager.color(red, green, blue, 1.0F);
        // Both texture units are disabled so the model is filled with the flat colour alone;
        // restoreState turns them back on.
        GlStateManager.disableTexture2D();
        GlStateManager.setActiveTextureUnit(OpenGlHelper.LIGHTMAP_TEX_UNIT);
        GlStateManager.disableTexture2D();
        GlStateManager.setActiveTextureUnit(OpenGlHelper.DEFAULT_TEX_UNIT);
        return true;
    }

    /**
     * Undoes setupOutline and leaves the default texture unit active, as the rest of the pass
     * expects.
     */
    protected void restoreState()
    {
        GlStateManager.enableLighting();
        GlStateManager.setActiveTextureUnit(OpenGlHelper.DEFAULT_TEX_UNIT);
        GlStateManager.enableTexture2D();
        GlStateManager.setActiveTextureUnit(OpenGlHelper.LIGHTMAP_TEX_UNIT);
        GlStateManager.enableTexture2D();
        GlStateManager.setActiveTextureUnit(OpenGlHelper.DEFAULT_TEX_UNIT);
    }

    protected void renderModel(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
    {
        boolean visible = !entity.isInvisible();
        // Invisible entities are still drawn faintly unless isRenderingViewer returns true for the
        // local player, in which case nothing is drawn.
        boolean translucent = !visible && !entity.isRenderingViewer(GameClient.getGameInstance().player);

        if (visible || translucent)
        {
            // Without a texture the model is not drawn at all.
            if (!this.bindEntityTexture(entity))
            {
                return;
            }

            if (translucent)
            {
                GlStateManager.pushMatrix();
                GlStateManager.color(1.0F, 1.0F, 1.0F, 0.15F);
                GlStateManager.depthMask(false);
                GlStateManager.enableBlend();
                GlStateManager.blendFunc(770, 771);
                // The alpha test threshold drops to 1/255 so the 0.15-alpha pixels pass, and depth
                // writes stop so things behind the ghost still show through; both are reset after
                // the draw.
                GlStateManager.alphaFunc(516, 0.003921569F);
            }

            this.model.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);

            if (translucent)
            {
                GlStateManager.disableBlend();
                GlStateManager.alphaFunc(516, 0.1F);
                GlStateManager.popMatrix();
                GlStateManager.depthMask(true);
            }
        }
    }

    protected boolean setupOverlay(LivingEntity entity, float partialTicks)
    {
        // Models always get the hurt tint; layers decide it per layer through renderLayers.
        return this.setupOutlineColor(entity, partialTicks, true);
    }

    /**
     * Returns false without touching GL when there is neither an overlay colour (alpha byte of
     * zero) nor a hurt or dying state, or when only the hurt state applies and combineTextures is
     * false. A true result obliges the caller to call restoreTexEnv.
     */
    protected boolean setupOutlineColor(LivingEntity entity, float partialTicks, boolean combineTextures)
    {
        int overlayColor = this.getOverlayColor(entity, entity.getBrightness(partialTicks), partialTicks);
        boolean hasOverlay = (overlayColor >> 24 & 255) > 0;
        boolean hurt = entity.hurtTime > 0 || entity.deathTime > 0;

        if (!hasOverlay && !hurt)
        {
            return false;
        }
        else if (!hasOverlay && !combineTextures)
        {
            return false;
        }
        else
        {
            // Default unit: combines the entity texture with the primary colour and passes the
            // texture's alpha through.
            GlStateManager.setActiveTextureUnit(OpenGlHelper.DEFAULT_TEX_UNIT);
            GlStateManager.enableTexture2D();
            GL11.glTexEnvi(8960, 8704, OpenGlHelper.COMBINE);
            GL11.glTexEnvi(8960, OpenGlHelper.COMBINE_RGB, 8448);
            GL11.glTexEnvi(8960, OpenGlHelper.SOURCE0_RGB, OpenGlHelper.DEFAULT_TEX_UNIT);
            GL11.glTexEnvi(8960, OpenGlHelper.SOURCE1_RGB, OpenGlHelper.PRIMARY_COLOR);
            GL11.glTexEnvi(8960, OpenGlHelper.OPERAND0_RGB, 768);
            GL11.glTexEnvi(8960, OpenGlHelper.OPERAND1_RGB, 768);
            GL11.glTexEnvi(8960, OpenGlHelper.COMBINE_ALPHA, 7681);
            GL11.glTexEnvi(8960, OpenGlHelper.SOURCE0_ALPHA, OpenGlHelper.DEFAULT_TEX_UNIT);
            GL11.glTexEnvi(8960, OpenGlHelper.OPERAND0_ALPHA, 770);
            // Lightmap unit: INTERPOLATE blends the constant colour loaded below with the previous
            // stage's output, using the constant's fourth component as the weight.
            GlStateManager.setActiveTextureUnit(OpenGlHelper.LIGHTMAP_TEX_UNIT);
            GlStateManager.enableTexture2D();
            GL11.glTexEnvi(8960, 8704, OpenGlHelper.COMBINE);
            GL11.glTexEnvi(8960, OpenGlHelper.COMBINE_RGB, OpenGlHelper.INTERPOLATE);
            GL11.glTexEnvi(8960, OpenGlHelper.SOURCE0_RGB, OpenGlHelper.CONSTANT);
            GL11.glTexEnvi(8960, OpenGlHelper.SOURCE1_RGB, OpenGlHelper.PREVIOUS);
            GL11.glTexEnvi(8960, OpenGlHelper.SOURCE2_RGB, OpenGlHelper.CONSTANT);
            GL11.glTexEnvi(8960, OpenGlHelper.OPERAND0_RGB, 768);
            GL11.glTexEnvi(8960, OpenGlHelper.OPERAND1_RGB, 768);
            GL11.glTexEnvi(8960, OpenGlHelper.OPERAND2_RGB, 770);
            GL11.glTexEnvi(8960, OpenGlHelper.COMBINE_ALPHA, 7681);
            GL11.glTexEnvi(8960, OpenGlHelper.SOURCE0_ALPHA, OpenGlHelper.PREVIOUS);
            GL11.glTexEnvi(8960, OpenGlHelper.OPERAND0_ALPHA, 770);
            // The buffer is rewritten from position 0 and flipped so exactly four floats are
            // passed each time.
            this.buffer.position(0);

            if (hurt)
            {
                // Hurt or dying takes precedence over any overlay colour: a red constant with 0.3
                // in the fourth component.
                this.buffer.put(1.0F);
                this.buffer.put(0.0F);
                this.buffer.put(0.0F);
                this.buffer.put(0.3F);
            }
            else
            {
                // The overlay's alpha byte is inverted for the fourth component. For overlayColor
                // 0x80FF0000, alpha is 128/255, about 0.502, so red 1, green 0, blue 0 and 0.498
                // are stored.
                float alpha = (overlayColor >> 24 & 255) / 255.0F;
                float red = (overlayColor >> 16 & 255) / 255.0F;
                float green = (overlayColor >> 8 & 255) / 255.0F;
                float blue = (overlayColor & 255) / 255.0F;
                this.buffer.put(red);
                this.buffer.put(green);
                this.buffer.put(blue);
                this.buffer.put(1.0F - alpha);
            }

            this.buffer.flip();
            GL11.glTexEnv(8960, 8705, this.buffer);
            // Third unit: combines the previous result with the lightmap unit's texture; the
            // all-white texture is bound so the unit has a texture to sample.
            GlStateManager.setActiveTextureUnit(OpenGlHelper.TEXTURE2);
            GlStateManager.enableTexture2D();
            GlStateManager.bindTextureCached(shadowTexture.getTextureId());
            GL11.glTexEnvi(8960, 8704, OpenGlHelper.COMBINE);
            GL11.glTexEnvi(8960, OpenGlHelper.COMBINE_RGB, 8448);
            GL11.glTexEnvi(8960, OpenGlHelper.SOURCE0_RGB, OpenGlHelper.PREVIOUS);
            GL11.glTexEnvi(8960, OpenGlHelper.SOURCE1_RGB, OpenGlHelper.LIGHTMAP_TEX_UNIT);
            GL11.glTexEnvi(8960, OpenGlHelper.OPERAND0_RGB, 768);
            GL11.glTexEnvi(8960, OpenGlHelper.OPERAND1_RGB, 768);
            GL11.glTexEnvi(8960, OpenGlHelper.COMBINE_ALPHA, 7681);
            GL11.glTexEnvi(8960, OpenGlHelper.SOURCE0_ALPHA, OpenGlHelper.PREVIOUS);
            GL11.glTexEnvi(8960, OpenGlHelper.OPERAND0_ALPHA, 770);
            // Leaves the default unit active, as the following draw expects.
            GlStateManager.setActiveTextureUnit(OpenGlHelper.DEFAULT_TEX_UNIT);
            return true;
        }
    }

    /**
     * Puts all three units back in the order setupOutlineColor changed them, resets the current
     * colour to white, and disables and unbinds the third unit so later draws don't sample it.
     */
    protected void restoreTexEnv()
    {
        GlStateManager.setActiveTextureUnit(OpenGlHelper.DEFAULT_TEX_UNIT);
        GlStateManager.enableTexture2D();
        GL11.glTexEnvi(8960, 8704, OpenGlHelper.COMBINE);
        GL11.glTexEnvi(8960, OpenGlHelper.COMBINE_RGB, 8448);
        GL11.glTexEnvi(8960, OpenGlHelper.SOURCE0_RGB, OpenGlHelper.DEFAULT_TEX_UNIT);
        GL11.glTexEnvi(8960, OpenGlHelper.SOURCE1_RGB, OpenGlHelper.PRIMARY_COLOR);
        GL11.glTexEnvi(8960, OpenGlHelper.OPERAND0_RGB, 768);
        GL11.glTexEnvi(8960, OpenGlHelper.OPERAND1_RGB, 768);
        GL11.glTexEnvi(8960, OpenGlHelper.COMBINE_ALPHA, 8448);
        GL11.glTexEnvi(8960, OpenGlHelper.SOURCE0_ALPHA, OpenGlHelper.DEFAULT_TEX_UNIT);
        GL11.glTexEnvi(8960, OpenGlHelper.SOURCE1_ALPHA, OpenGlHelper.PRIMARY_COLOR);
        GL11.glTexEnvi(8960, OpenGlHelper.OPERAND0_ALPHA, 770);
        GL11.glTexEnvi(8960, OpenGlHelper.OPERAND1_ALPHA, 770);
        GlStateManager.setActiveTextureUnit(OpenGlHelper.LIGHTMAP_TEX_UNIT);
        GL11.glTexEnvi(8960, 8704, OpenGlHelper.COMBINE);
        GL11.glTexEnvi(8960, OpenGlHelper.COMBINE_RGB, 8448);
        GL11.glTexEnvi(8960, OpenGlHelper.OPERAND0_RGB, 768);
        GL11.glTexEnvi(8960, OpenGlHelper.OPERAND1_RGB, 768);
        GL11.glTexEnvi(8960, OpenGlHelper.SOURCE0_RGB, 5890);
        GL11.glTexEnvi(8960, OpenGlHelper.SOURCE1_RGB, OpenGlHelper.PREVIOUS);
        GL11.glTexEnvi(8960, OpenGlHelper.COMBINE_ALPHA, 8448);
        GL11.glTexEnvi(8960, OpenGlHelper.OPERAND0_ALPHA, 770);
        GL11.glTexEnvi(8960, OpenGlHelper.SOURCE0_ALPHA, 5890);
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.setActiveTextureUnit(OpenGlHelper.TEXTURE2);
        GlStateManager.disableTexture2D();
        GlStateManager.bindTextureCached(0);
        GL11.glTexEnvi(8960, 8704, OpenGlHelper.COMBINE);
        GL11.glTexEnvi(8960, OpenGlHelper.COMBINE_RGB, 8448);
        GL11.glTexEnvi(8960, OpenGlHelper.OPERAND0_RGB, 768);
        GL11.glTexEnvi(8960, OpenGlHelper.OPERAND1_RGB, 768);
        GL11.glTexEnvi(8960, OpenGlHelper.SOURCE0_RGB, 5890);
        GL11.glTexEnvi(8960, OpenGlHelper.SOURCE1_RGB, OpenGlHelper.PREVIOUS);
        GL11.glTexEnvi(8960, OpenGlHelper.COMBINE_ALPHA, 8448);
        GL11.glTexEnvi(8960, OpenGlHelper.OPERAND0_ALPHA, 770);
        GL11.glTexEnvi(8960, OpenGlHelper.SOURCE0_ALPHA, 5890);
        GlStateManager.setActiveTextureUnit(OpenGlHelper.DEFAULT_TEX_UNIT);
    }

    protected void translateToPosition(LivingEntity entity, double x, double y, double z)
    {
        GlStateManager.translate((float)x, (float)y, (float)z);
    }

    protected void applyRotations(LivingEntity entity, float ageInTicks, float bodyYaw, float partialTicks)
    {
        // Turns the model to face its body yaw; at bodyYaw 0 this is a 180 degree turn about Y.
        GlStateManager.rotate(180.0F - bodyYaw, 0.0F, 1.0F, 0.0F);

        if (entity.deathTime > 0)
        {
            // Tips the body over as it dies. At deathTime 5 and partialTicks 0: 4/20*1.6 is 0.32,
            // whose root is about 0.566, giving about 51 of 90 degrees. The value reaches the
            // clamp of 1 once deathTime plus partialTicks is 13.5.
            float deathProgress = MathHelper.sqrt((entity.deathTime + partialTicks - 1.0F) / 20.0F * 1.6F);

            if (deathProgress > 1.0F)
            {
                deathProgress = 1.0F;
            }

            GlStateManager.rotate(deathProgress * this.getDeathMaxRotation(entity), 0.0F, 0.0F, 1.0F);
        }
        else
        {
            String name = StringUtils.stripFormatting(entity.getNameTagText());

            // Entities whose stripped name tag matches either listed name are drawn upside down;
            // for players this also needs isCapeEnabled to return true for the cape part.
            if (name != null && (name.equals("Dinnerbone") || name.equals("Grumm")) && (!(entity instanceof Player) || ((Player)entity).isCapeEnabled(PlayerPart.CAPE)))
            {
                // Raises by the entity's height plus 0.1 before the flip so the upside-down model
                // stays at about the same height instead of going below its position.
                GlStateManager.translate(0.0F, entity.height + 0.1F, 0.0F);
                GlStateManager.rotate(180.0F, 0.0F, 0.0F, 1.0F);
            }
        }
    }

    protected float getSwingProgress(LivingEntity entity, float partialTicks)
    {
        return entity.getSwingProgress(partialTicks);
    }

    protected float getAgeInTicks(LivingEntity entity, float partialTicks)
    {
        // Whole ticks lived plus the fraction of the current one, giving a smooth clock for idle
        // animation.
        return (float)entity.ticksExisted + partialTicks;
    }

    protected void renderLayers(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
    {
        for (LayerRenderer layer : (List<LayerRenderer>) this.layers)
        {
            // Each layer gets its own overlay setup; isVisibleTo decides whether the hurt tint
            // alone applies, and the environment is reset after each layer that changed it.
            boolean brightnessSet = this.setupOutlineColor(entity, partialTicks, layer.isVisibleTo());

            if (layerRenderEnabled) layer.render(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scaleFactor);

            if (brightnessSet)
            {
                this.restoreTexEnv();
            }
        }
    }

    protected float getDeathMaxRotation(LivingEntity entity)
    {
        // Maximum death tilt in degrees; subclasses may override.
        return 90.0F;
    }

    protected int getOverlayColor(LivingEntity entity, float brightness, float partialTicks)
    {
        // The default has a zero alpha byte, so only the hurt or dying tint can apply unless a
        // subclass overrides it.
        return 0;
    }

    protected void onPreRender(LivingEntity entity, float partialTicks)
    {
    }

    public void renderNameTag(LivingEntity entity, double x, double y, double z)
    {
        // Player names are left entirely to the module when it is enabled.
        if (Client.getModuleManager().isEnabled("Nametags") && entity instanceof Player) return;
    	
    	// When the name-tag hook is active and its handler returns true, neither the tag nor the
    	// label event is handled here.
    	if (!EventHooks.nameTagEvents.isActive() || !EventHooks.fireEvent(EventHooks.nameTagEvents, entity, this, x, y, z))
    	{
    		if (this.canRenderName(entity))
            {
                double distanceSq = entity.getDistanceSqToEntity(this.renderManager.renderViewEntity);
                // Sneaking entities use the shorter range.
                float maxDistance = (entity.isSneaking() ? maxNameTagDistanceSneaking : maxNameTagDistance);

                if (distanceSq < maxDistance * maxDistance)
                {
                    String text = entity.getDisplayName().getFormattedText();
                    float scale = 0.02666667F;
                    GlStateManager.alphaFunc(516, 0.1F);

                    // Sneaking names are drawn here with depth writes off for the backing quad,
                    // rather than through renderLivingLabel.
                    if (entity.isSneaking())
                    {
                        FontRenderer fontRenderer = this.getFontRenderer();
                        GlStateManager.pushMatrix();
                        // Sets the tag half a block above the head, lowered by half the height for
                        // children, then turns it to face the camera.
                        GlStateManager.translate((float)x, (float)y + entity.height + 0.5F - (entity.isChild() ? entity.height / 2.0F : 0.0F), (float)z);
                        GL11.glNormal3f(0.0F, 1.0F, 0.0F);
                        GlStateManager.rotate(-RenderManager.playerViewY, 0.0F, 1.0F, 0.0F);
                        GlStateManager.rotate(RenderManager.playerViewX, 1.0F, 0.0F, 0.0F);
                        GlStateManager.scale(-scale, -scale, scale);
                        GlStateManager.translate(0.0F, 9.374999F, 0.0F);
                        GlStateManager.disableLighting();
                        GlStateManager.depthMask(false);
                        GlStateManager.enableBlend();
                        GlStateManager.disableTexture2D();
                        GlStateManager.blendFuncSeparate(770, 771, 1, 0);
                        Tessellator tessellator = Tessellator.getInstance();
                        VertexBuilder worldRenderer = tessellator.getTessellatorHolder();
                        worldRenderer.beginQuads();
                        // Integer division, so an odd text width of 41 gives 20 and the quad spans
                        // -21 to 21, one unit past the text on each side.
                        int halfWidth = fontRenderer.getStringWidth(text) / 2;
                        worldRenderer.setColorRGBA(0.0F, 0.0F, 0.0F, 0.25F);
                        worldRenderer.endVertex((double)(-halfWidth - 1), -1.0D, 0.0D);
                        worldRenderer.endVertex((double)(-halfWidth - 1), 8.0D, 0.0D);
                        worldRenderer.endVertex((double)(halfWidth + 1), 8.0D, 0.0D);
                        worldRenderer.endVertex((double)(halfWidth + 1), -1.0D, 0.0D);
                        tessellator.draw();
                        GlStateManager.enableTexture2D();
                        GlStateManager.depthMask(true);
                        // Depth writes are turned back on before the text is drawn.
                        fontRenderer.drawString(text, -fontRenderer.getStringWidth(text) / 2, 0, 553648127);
                        GlStateManager.enableLighting();
                        GlStateManager.disableBlend();
                        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
                        GlStateManager.popMatrix();
                    }
                    else
                    {
                        // The tag position is lowered by half the height for children, matching
                        // the sneaking path.
                        this.renderLivingLabel(entity, x, y - (entity.isChild() ? entity.height / 2.0F : 0.0D), z, text, 0.02666667F, distanceSq);
                    }
                }
            }
    		
    		// Fired for its side effects only; the result is not used.
    		if (EventHooks.labelEvents.isActive() && !EventHooks.fireEvent(EventHooks.labelEvents, entity, this, x, y, z))
    		{
    			
    		}
    	}
    }

    protected boolean canRenderName(LivingEntity entity)
    {
        ClientPlayer player = GameClient.getGameInstance().player;

        // Team visibility settings apply only to other players and, where a team is set, replace
        // the general checks below.
        if (entity instanceof Player && entity != player)
        {
            Team team = entity.getTeamData();
            Team otherTeam = player.getTeamData();

            if (team != null)
            {
                NameTagVisibility visibility = team.getParent();

                switch (visibility)
                {
                    case ALWAYS:
                        return true;
                    case NEVER:
                        return false;
                    case HIDE_FOR_OTHER_TEAMS:
                        // Shown when the viewer has no team or both share one.
                        return otherTeam == null || team.isSameNode(otherTeam);
                    case HIDE_FOR_OWN_TEAM:
                        // Shown when the viewer has no team or is on a different team.
                        return otherTeam == null || !team.isSameNode(otherTeam);
                    default:
                        return true;
                }
            }
        }

        // Otherwise a name shows only if name tags are on, the entity is not the camera entity,
        // isRenderingViewer is false for the local player and nothing rides it.
        return (GameClient.isShowNameTags() && entity != this.renderManager.renderViewEntity  && !entity.isRenderingViewer(player) && entity.passenger == null);
    }

    public void setRenderOutlines(boolean renderOutlines)
    {
    	// Read in doRender on every draw, so it takes effect on the next frame.
    	this.renderOutlines = renderOutlines;
    }
    
    @Override
    protected boolean canRenderName(Entity entity)
    {
        // Throws ClassCastException if handed an entity that isn't a LivingEntity, like the two
        // bridges below.
        return this.canRenderName((LivingEntity)entity);
    }
    
    @Override
    public void renderName(Entity entity, double x, double y, double z)
    {
        this.renderNameTag((LivingEntity)entity, x, y, z);
    }

	@Override
	public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) 
	{
		this.doRender((LivingEntity) entity, x, y, z, yaw, partialTicks);
	}
    

    public ModelBase getMainModel()
    {
        return this.getModel();
    }

    /*
     * getEntityTexture under the other names the living renderers override it by; each calls the
     * next. A renderer that overrides none of them has no texture, and bindEntityTexture then
     * draws nothing.
     */
    @Override
    protected ResourceLocation getEntityTexture(Entity entity)
    {
        return this.getTexture(entity);
    }

    protected ResourceLocation getTexture(Entity entity)
    {
        return this.createState(entity);
    }

    protected ResourceLocation createState(Entity entity)
    {
        return this.getTextureLocation(entity);
    }

    protected ResourceLocation getTextureLocation(Entity entity)
    {
        return null;
    }

    /**
     * The name the eyes layer calls after its full-bright pass: sets the lightmap back to the
     * entity's own brightness (low 16 bits U, high bits V).
     */
    public void applyRotations(LivingEntity entity, float partialTicks) {
        int brightness = entity.getBrightnessForRender(partialTicks);
        // Splits the packed value: brightness 15728880 (0xF000F0) gives 240 for U from the low 16
        // bits and 240 for V from the high bits.
        OpenGlHelper.setLightmapTextureCoords(OpenGlHelper.lightmapTexUnit, (float) (brightness % 65536), (float) (brightness / 65536));
    }
}
