/*
 * Draws the local player's first-person held item or bare arm, plus full-screen overlays for being
 * inside an opaque block, in water or on fire. Once per tick, updateEquipProgress moves
 * equipProgress toward 1 or 0 and swaps heldItem once the old stack has dropped nearly out of
 * view. render then interpolates that progress with the partial-tick value, stacks pose transforms
 * chosen from the held item and its use action inside one pushed matrix, and ends in renderItem.
 * renderOverlays is separate: it turns alpha testing off while its quads are drawn and turns it
 * back on at the end.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class HandRenderer {
    private static final ResourceLocation MAP_BACKGROUND_TEXTURE = new ResourceLocation("textures/map/map_background.png");
    private static final ResourceLocation UNDERWATER_TEXTURE = new ResourceLocation("textures/misc/underwater.png");

    private final GameClient client;
    /**
     * The stack actually drawn; it lags the inventory's current item and changes only in
     * updateEquipProgress, so a newly selected item appears only after the old one has been
     * lowered.
     */
    private ItemStack heldItem;
    /**
     * Runs from 0 to 1, where 1 means fully raised; prevEquipProgress keeps the previous tick's
     * value so render can blend the two with the partial tick.
     */
    private float equipProgress;
    private float prevEquipProgress;
    private final RenderManager renderManager;
    private final ItemRenderer itemRenderer;
    /**
     * Slot heldItem came from, starting at -1 before any swap; it feeds the slot-changed flag
     * given to the re-equip hook.
     */
    private int heldSlot = -1;

    public HandRenderer(GameClient client) {
        this.client = client;
        this.renderManager = client.getRenderManager();
        this.itemRenderer = client.getItemRenderer();
    }

    /**
     * A null stack draws nothing. Tile items are doubled in size, and translucent-layer blocks
     * draw with depth writes off so they do not hide what lies behind them; the push/pop keeps the
     * scale local to this call.
     */
    public void renderItem(LivingEntity entity, ItemStack stack, TransformType type) {
        if (stack != null) {
            Block block = Block.getBlockById(stack.getItem());
            GlState.pushMatrix();

            if (itemRenderer.isTileItem(stack)) {
                GlState.scale(2.0F, 2.0F, 2.0F);
                if (this.isTranslucentBlock(block)) {
                    GlState.depthMask(false);
                }
            }

            itemRenderer.renderItem(stack, entity, type);

            // Depth writes are turned back on for every translucent block, so the mask is never
            // left off after the draw.
            if (this.isTranslucentBlock(block)) {
                GlState.depthMask(true);
            }

            GlState.popMatrix();
        }
    }

    private boolean isTranslucentBlock(Block block) {
        return block != null && block.getBlockLayer() == RenderLayer.TRANSLUCENT;
    }

    /**
     * The two rotations live only for the lighting setup: standard item lighting is set under the
     * rotated matrix, and the pop returns the matrix unchanged.
     */
    private void applyViewBobbing(float f, float f1) {
        GlState.pushMatrix();
        GlState.rotate(f, 1.0F, 0.0F, 0.0F);
        GlState.rotate(f1, 0.0F, 1.0F, 0.0F);
        RenderHelper.enableStandardItemLighting();
        GlState.popMatrix();
    }

    private void applyLightmap(AbstractClientPlayer player) {
        int lightmap = client.world.getCombinedLight(new BlockPos(player.posX, player.posY + player.getEyeHeight(), player.posZ), 0);
        // getCombinedLight packs two values into one int; the low 16 bits and the bits above 16
        // become the two lightmap coordinates, sampled at eye height.
        LightmapHelper.setLightmapCoords(LightmapHelper.lightmapTexUnit, lightmap & '\uffff', lightmap >> 16);
    }

    private void renderWaterOverlay(ClientPlayer player, float f) {
        // Interpolated lagging arm angles; rotating by 10% of their gap from the current view
        // angles makes the hand trail the camera, e.g. pitch 30 against arm pitch 20 tilts it 1
        // degree.
        float f1 = player.prevRenderArmPitch + (player.renderArmPitch - player.prevRenderArmPitch) * f;
        float f2 = player.prevRenderArmYaw + (player.renderArmYaw - player.prevRenderArmYaw) * f;
        GlState.rotate((player.rotationPitch - f1) * 0.1F, 1.0F, 0.0F, 0.0F);
        GlState.rotate((player.rotationYaw - f2) * 0.1F, 0.0F, 1.0F, 0.0F);
    }

    /**
     * Maps view pitch to a 0..1 lift factor through a half cosine: pitch 0 gives 1, pitch 45 gives
     * about 0.02, and from 49.5 upward the clamp gives 0.
     */
    private float smoothSwing(float f) {
        return -MathHelper.cos(MathHelper.clamp(1.0F - f / 45.0F + 0.1F, 0.0F, 1.0F) * 3.1415927F) * 0.5F + 0.5F;
    }

    private void renderMapInLeftHand(PlayerRenderer renderer) {
        GlState.pushMatrix();
        GlState.rotate(54.0F, 0.0F, 1.0F, 0.0F);
        GlState.rotate(64.0F, 1.0F, 0.0F, 0.0F);
        GlState.rotate(-62.0F, 0.0F, 0.0F, 1.0F);
        GlState.translate(0.25F, -0.85F, 0.75F);
        renderer.renderMapHand(client.player);
        GlState.popMatrix();
    }

    private void renderMapInRightHand(PlayerRenderer renderer) {
        GlState.pushMatrix();
        GlState.rotate(92.0F, 0.0F, 1.0F, 0.0F);
        GlState.rotate(45.0F, 1.0F, 0.0F, 0.0F);
        GlState.rotate(41.0F, 0.0F, 0.0F, 1.0F);
        GlState.translate(-0.3F, -1.1F, 0.45F);
        renderer.renderMapHandLeft(client.player);
        GlState.popMatrix();
    }

    /**
     * Binds the given player's skin, then draws both arms through the client player's renderer; an
     * invisible player gets the skin bound but no arms.
     */
    private void renderPlayerArm(AbstractClientPlayer player) {
        client.getTextureManager().bindTexture(player.getSkinLocation());
        PlayerRenderer renderer = (PlayerRenderer) this.renderManager.getEntityRenderObject(client.player);

        if (!player.isInvisible()) {
            this.renderMapInLeftHand(renderer);
            this.renderMapInRightHand(renderer);
        }
    }

    /**
     * f is view pitch, f1 is the inverse equip progress (0 raised, 1 lowered) and f2 is swing
     * progress; the first translate is the swing offset, peaking sideways at f2 = 0.25.
     */
    private void renderArmWithSwing(AbstractClientPlayer player, float f, float f1, float f2) {
        GlState.translate(-0.4F * MathHelper.sin(MathHelper.sqrt(f2) * 3.1415927F),
                0.2F * MathHelper.sin(MathHelper.sqrt(f2) * 3.1415927F * 2.0F),
                -0.2F * MathHelper.sin(f2 * 3.1415927F));

        // Looking further down lowers the arms less and tilts them less around z; at pitch 0 they
        // drop 0.5 and roll -85 degrees.
        float smooth = smoothSwing(f);
        GlState.translate(0.0F, 0.04F, -0.72F);
        GlState.translate(0.0F, f1 * -1.2F, 0.0F);
        GlState.translate(0.0F, smooth * -0.5F, 0.0F);
        GlState.rotate(90.0F, 0.0F, 1.0F, 0.0F);
        GlState.rotate(smooth * -85.0F, 0.0F, 0.0F, 1.0F);
        GlState.rotate(0.0F, 1.0F, 0.0F, 0.0F);
        renderPlayerArm(player);

        // Swing rotations are applied after the arms are drawn, so they move only the map that
        // follows.
        float f3 = MathHelper.sin(f2 * f2 * 3.1415927F);
        float f4 = MathHelper.sin(MathHelper.sqrt(f2) * 3.1415927F);
        GlState.rotate(f3 * -20.0F, 0.0F, 1.0F, 0.0F);
        GlState.rotate(f4 * -20.0F, 0.0F, 0.0F, 1.0F);
        GlState.rotate(f4 * -80.0F, 1.0F, 0.0F, 0.0F);
        GlState.scale(0.38F, 0.38F, 0.38F);
        GlState.rotate(90.0F, 0.0F, 1.0F, 0.0F);
        GlState.rotate(180.0F, 0.0F, 0.0F, 1.0F);
        GlState.rotate(0.0F, 1.0F, 0.0F, 0.0F);
        GlState.translate(-1.0F, -1.0F, 0.0F);
        // 0.015625 is 1/64, so the background quad below, from -7 to 135, is 142 units or about
        // 2.2 after scaling.
        GlState.scale(0.015625F, 0.015625F, 0.015625F);

        client.getTextureManager().bindTexture(MAP_BACKGROUND_TEXTURE);

        Tessellator tessellator = Tessellator.getInstance();
        VertexBuilder worldRenderer = tessellator.getWorldRenderer();

        GL11.glNormal3f(0.0F, 0.0F, -1.0F);
        worldRenderer.begin();
        worldRenderer.addVertexWithUV(-7.0, 135.0, 0.0, 0.0, 1.0);
        worldRenderer.addVertexWithUV(135.0, 135.0, 0.0, 1.0, 1.0);
        worldRenderer.addVertexWithUV(135.0, -7.0, 0.0, 1.0, 0.0);
        worldRenderer.addVertexWithUV(-7.0, -7.0, 0.0, 0.0, 0.0);
        tessellator.draw();

        // The background is always drawn; the map contents are drawn over it only when map data is
        // found for heldItem.
        MapData mapData = Items.FILLED_MAP.getMapData(this.heldItem, client.world);
        if (mapData != null) {
            client.entityRenderer.getMapItemRenderer().render(mapData, false);
        }
    }

    /**
     * Pose for the bare arm: f is inverse equip progress, f1 swing progress, with a larger swing
     * offset than the item poses.
     */
    private void renderBlockingArm(AbstractClientPlayer player, float f, float f1) {
        GlState.translate(-0.3F * MathHelper.sin(MathHelper.sqrt(f1) * 3.1415927F),
                0.4F * MathHelper.sin(MathHelper.sqrt(f1) * 3.1415927F * 2.0F),
                -0.4F * MathHelper.sin(f1 * 3.1415927F));
        GlState.translate(0.64000005F, -0.6F, -0.71999997F);
        GlState.translate(0.0F, f * -0.6F, 0.0F);
        GlState.rotate(45.0F, 0.0F, 1.0F, 0.0F);

        float f5 = MathHelper.sin(f1 * f1 * 3.1415927F);
        float f6 = MathHelper.sin(MathHelper.sqrt(f1) * 3.1415927F);
        GlState.rotate(f6 * 70.0F, 0.0F, 1.0F, 0.0F);
        GlState.rotate(f5 * -20.0F, 0.0F, 0.0F, 1.0F);
        // The skin must be bound before renderMapHand draws the arm with it.
        client.getTextureManager().bindTexture(player.getSkinLocation());
        GlState.translate(-1.0F, 3.6F, 3.5F);
        GlState.rotate(120.0F, 0.0F, 0.0F, 1.0F);
        GlState.rotate(200.0F, 1.0F, 0.0F, 0.0F);
        GlState.rotate(-135.0F, 0.0F, 1.0F, 0.0F);
        GlState.scale(1.0F, 1.0F, 1.0F);
        GlState.translate(5.6F, 0.0F, 0.0F);

        PlayerRenderer renderer = (PlayerRenderer) this.renderManager.getEntityRenderObject(client.player);
        renderer.renderMapHand(client.player);
    }

    /**
     * Only the swing offset: for f = 0.25, sqrt gives 0.5, so x is -0.4, y is 0.2*sin(pi) = 0 and
     * z is about -0.14.
     */
    private void applyEatTransform(float f) {
        GlState.translate(-0.4F * MathHelper.sin(MathHelper.sqrt(f) * 3.1415927F),
                0.2F * MathHelper.sin(MathHelper.sqrt(f) * 3.1415927F * 2.0F),
                -0.2F * MathHelper.sin(f * 3.1415927F));
    }

    /**
     * f2 is the remaining use ticks with the partial tick removed, and f3 the fraction of use
     * remaining; render calls this only while the use count is above 0.
     */
    private void applyItemUseTransform(AbstractClientPlayer player, float f) {
        float f2 = (float) player.getItemInUseCount() - f + 1.0F;
        float f3 = f2 / this.heldItem.getMaxItemUseDuration();
        // Vertical bob of up to 0.1 every four ticks, held at zero while at least 80% of the use
        // remains.
        float f4 = MathHelper.abs(MathHelper.cos(f2 / 4.0F * 3.1415927F) * 0.1F);
        if (f3 >= 0.8F) {
            f4 = 0.0F;

        }

        GlState.translate(0.0F, f4, 0.0F);
        // f3 to the 27th power stays tiny until f3 nears 1, so the item swings into the mouth pose
        // almost at once: f3 = 0.9 gives f5 of about 0.94.
        float f5 = 1.0F - (float) Math.pow(f3, 27.0);
        GlState.translate(f5 * 0.6F, f5 * -0.5F, f5 * 0.0F);
        GlState.rotate(f5 * 90.0F, 0.0F, 1.0F, 0.0F);
        GlState.rotate(f5 * 10.0F, 1.0F, 0.0F, 0.0F);
        GlState.rotate(f5 * 30.0F, 0.0F, 0.0F, 1.0F);
    }

    /**
     * f drops the item by up to 0.6 as equip progress falls; f1 is swing progress, and with f1 = 0
     * the three swing rotations become zero.
     */
    private void renderRawItem(float f, float f1) {

        GlState.translate(0.56F, -0.52F, -0.71999997F);


        // lower the item while it is being equipped
        GlState.translate(0.0F, f * -0.6F, 0.0F);


        GlState.rotate(45.0F, 0.0F, 1.0F, 0.0F);

        float f5 = MathHelper.sin(f1 * f1 * 3.1415927F);
        float f6 = MathHelper.sin(MathHelper.sqrt(f1) * 3.1415927F);
        GlState.rotate(f5 * -20.0F, 0.0F, 1.0F, 0.0F);
        GlState.rotate(f6 * -20.0F, 0.0F, 0.0F, 1.0F);
        GlState.rotate(f6 * -80.0F, 1.0F, 0.0F, 0.0F);
        GlState.scale(0.4F, 0.4F, 0.4F);


    }

    /**
     * f2 is elapsed use ticks; f3 eases from 0 to 1 over 20 ticks, e.g. 10 ticks give (0.25 + 1) /
     * 3, about 0.42, and from 20 ticks on the cap holds it at 1.
     */
    private void applyBlockAnimation(float f, AbstractClientPlayer player) {
        GlState.rotate(-18.0F, 0.0F, 0.0F, 1.0F);
        GlState.rotate(-12.0F, 0.0F, 1.0F, 0.0F);
        GlState.rotate(-8.0F, 1.0F, 0.0F, 0.0F);
        GlState.translate(-0.9F, 0.2F, 0.0F);
        float f2 = (float) this.heldItem.getMaxItemUseDuration() - ((float) player.getItemInUseCount() - f + 1.0F);
        float f3 = f2 / 20.0F;
        f3 = (f3 * f3 + f3 * 2.0F) / 3.0F;
        if (f3 > 1.0F) {
            f3 = 1.0F;
        }

        // Past 0.1 a small sine shake is added on y, growing with f3.
        if (f3 > 0.1F) {
            float f4 = MathHelper.sin((f2 - 0.1F) * 1.3F);
            float f5 = f3 - 0.1F;
            float f6 = f4 * f5;
            GlState.translate(f6 * 0.0F, f6 * 0.01F, f6 * 0.0F);
        }

        // Pulls the item back by up to 0.1 and stretches it in depth by up to 20% as f3 reaches 1.
        GlState.translate(f3 * 0.0F, f3 * 0.0F, f3 * 0.1F);
        GlState.scale(1.0F, 1.0F, 1.0F + f3 * 0.2F);
    }

    private void applyFrontTransform() {
        GlState.translate(-0.5F, 0.425F, 0.0F);
        GlState.rotate(30.0F, 0.0F, 1.0F, 0.0F);
        GlState.rotate(-80.0F, 1.0F, 0.0F, 0.0F);
        GlState.rotate(60.0F, 0.0F, 1.0F, 0.0F);
    }

    /**
     * f is the partial tick; the interpolated pitch f3 drives both the lighting rotation and the
     * map lift.
     */
    public void render(float f) {
        // Inverted so 0 means fully equipped; every pose uses it to lower the item or arm.
        float f1 = 1.0F - (this.prevEquipProgress + (this.equipProgress - this.prevEquipProgress) * f);
        ClientPlayer player = client.player;
        float f2 = player.getSwingProgress(f);
        float f3 = player.prevRotationPitch + (player.rotationPitch - player.prevRotationPitch) * f;

        applyViewBobbing(f3, player.prevRotationYaw + (player.rotationYaw - player.prevRotationYaw) * f);

        applyLightmap(player);

        renderWaterOverlay(player, f);

        // Everything after this push stays inside one matrix that is popped at the end, so pose
        // transforms never leak out of render.
        GlState.enableRescaleNormal();
        GlState.pushMatrix();

        if (this.heldItem != null) {

            // A filled map takes the map pose whether or not it is being used.
            if (this.heldItem.getItem() == Items.FILLED_MAP) {
                renderArmWithSwing(player, f3, f1, f2);
            }
            else if (player.getItemInUseCount() > 0) {
                ItemAction action = this.heldItem.getItemUseAction();
                switch (action) {
                    case NONE:
                        renderRawItem(f1, 0.0F);
                        break;
                    case EAT:
                    case DRINK:
                        applyItemUseTransform(player, f);
                        renderRawItem(f1, 0.0F);
                        break;
                    // Used-item poses pass zero swing to renderRawItem, so only the action's own
                    // transforms move the item.
                    case BLOCK: {
                        renderRawItem(f1, 0.0F);
                        applyFrontTransform();
                        MathHelper.sin(f2 * f2 * 3.1415927F);
                        float swingAngle = MathHelper.sin(MathHelper.sqrt(f2) * 3.1415927F);
                        GlState.translate(-0.05F, 0.3F, 0.0F);
                        GlState.rotate(-swingAngle * 70.0F / 2.0F, -8.0F, -0.0F, 15.0F);
                        GlState.rotate(-swingAngle * 70.0F, 1.0F, -0.4F, -0.0F);
                        break;
                    }
                    case BOW:
                        renderRawItem(f1, 0.0F);
                        applyBlockAnimation(f, player);
                        break;
                    default:
                        break;
                }
            } else {
                // No use in progress: the plain swing offset and swing rotations are applied.
                applyEatTransform(f2);
                renderRawItem(f1, f2);
            }


            // Every branch with a held item ends here; the bare arm is drawn only when nothing is
            // held and the player is visible.
            renderItem(player, heldItem, TransformType.FIRST_PERSON);
        } else if (!player.isInvisible()) {
            renderBlockingArm(player, f1, f2);
        }

        // Undoes the push, rescale-normal and lighting set up earlier in this method, leaving
        // state as before the call.
        GlState.popMatrix();
        GlState.disableRescaleNormal();
        RenderHelper.disableStandardItemLighting();
    }

    public void renderOverlays(float f) {
        GlState.disableAlpha();

        if (client.player.isEntityInsideOpaqueBlock()) {
            BlockPos pos = new BlockPos(client.player);
            BlockState state = client.world.getBlockState(pos);
            ClientPlayer player = client.player;

            // probe the corners around the eyes for an opaque block to draw
            for (int i = 0; i < 8; i++) {
                // Bits 0, 1 and 2 of i pick the minus or plus side on x, y and z, giving eight
                // probes at 40% of the width sideways and 0.05 above or below eye height; the last
                // opaque probe replaces the state, and pos ends as the last corner probed.
                double d = player.posX + ((i >> 0) % 2 - 0.5F) * player.width * 0.8F;
                double d1 = player.posY + ((i >> 1) % 2 - 0.5F) * 0.1F;
                double d2 = player.posZ + ((i >> 2) % 2 - 0.5F) * player.width * 0.8F;
                pos = new BlockPos(d, d1 + player.getEyeHeight(), d2);
                BlockState nearbyState = client.world.getBlockState(pos);
                if (nearbyState.getBlock().isVisuallyOpaque()) {
                    state = nearbyState;
                }
            }

            // A render type of -1 skips the overlay.
            if (state.getBlock().getRenderType() != -1) {
                Object overlayType = Reflector.getFieldValue(Reflector.BLOCK_OVERLAY_TYPE);
                // A true result from the hook replaces the built-in draw; on false, the block's
                // own texture is drawn.
                if (!Reflector.callBoolean(Reflector.RENDER_BLOCK_OVERLAY,
                        client.player, f, overlayType, state, pos)) {
                    renderWaterTexture(f, client.getBlockRendererDispatcher().getBlockModelShapes().getTexture(state));
                }
            }
        }

        // Spectators get no water or fire overlays; each overlay can likewise be taken over by its
        // hook.
        if (!client.player.isSpectator()) {
            if (client.player.isInsideOfMaterial(Material.WATER)
                    && !Reflector.callBoolean(Reflector.RENDER_WATER_OVERLAY, client.player, f)) {
                renderFireTexture(f);
            }

            if (client.player.isBurning()
                    && !Reflector.callBoolean(Reflector.RENDER_FIRE_OVERLAY, client.player, f)) {
                renderFire(f);
            }
        }

        GlState.enableAlpha();
    }

    private void renderWaterTexture(float f, TextureSprite sprite) {


        client.getTextureManager().bindTexture(TextureMap.LOCATION_BLOCKS_TEXTURE);
        Tessellator tessellator = Tessellator.getInstance();
        VertexBuilder worldRenderer = tessellator.getWorldRenderer();

        float f1 = 0.1F;
        // Dark grey at half alpha darkens the block texture.
        GlState.color(f1, f1, f1, 0.5F);
        GlState.pushMatrix();
        float f2 = -1.0F;
        float f3 = 1.0F;
        float f4 = -1.0F;
        float f5 = 1.0F;
        float f6 = -0.5F;
        float u1 = sprite.getMinU();
        float u2 = sprite.getMaxU();
        float v1 = sprite.getMinV();
        float v2 = sprite.getMaxV();

        worldRenderer.begin();
        // The quad fills -1..1 at depth -0.5 with U reversed, max U on the left.
        worldRenderer.addVertexWithUV(f2, f4, f6, u2, v2);
        worldRenderer.addVertexWithUV(f3, f4, f6, u1, v2);
        worldRenderer.addVertexWithUV(f3, f5, f6, u1, v1);
        worldRenderer.addVertexWithUV(f2, f5, f6, u2, v1);

        tessellator.draw();
        GlState.popMatrix();
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Tinted by the player's brightness and blended at half alpha, so the overlay darkens in unlit
     * places.
     */
    private void renderFireTexture(float f) {
        client.getTextureManager().bindTexture(UNDERWATER_TEXTURE);
        Tessellator tessellator = Tessellator.getInstance();
        VertexBuilder worldRenderer = tessellator.getWorldRenderer();

        float brightness = client.player.getBrightness(f);
        GlState.color(brightness, brightness, brightness, 0.5F);
        GlState.enableBlend();
        GlState.blendFuncSeparate(770, 771, 1, 0);
        GlState.pushMatrix();
        float texScale = 4.0F;
        float left = -1.0F;
        float right = 1.0F;
        float bottom = -1.0F;
        float top = 1.0F;
        float depth = -0.5F;
        // Texture offsets follow view rotation so the overlay scrolls as the player turns; 64
        // degrees of yaw shift U by one whole repeat.
        float yawOffset = -client.player.rotationYaw / 64.0F;
        float pitchOffset = client.player.rotationPitch / 64.0F;

        worldRenderer.begin();
        // U and V span 4, so the texture repeats four times across the quad.
        worldRenderer.addVertexWithUV(left, bottom, depth, (double) (texScale + yawOffset), (double) (texScale + pitchOffset));
        worldRenderer.addVertexWithUV(right, bottom, depth, (double) (0.0F + yawOffset), (double) (texScale + pitchOffset));
        worldRenderer.addVertexWithUV(right, top, depth, (double) (0.0F + yawOffset), (double) (0.0F + pitchOffset));
        worldRenderer.addVertexWithUV(left, top, depth, (double) (texScale + yawOffset), (double) (0.0F + pitchOffset));

        tessellator.draw();
        GlState.popMatrix();
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlState.disableBlend();
    }

    /**
     * Two quads are drawn with depth writes off and a changed depth function, both restored at the
     * end so later drawing is unaffected.
     */
    private void renderFire(float f) {
        Tessellator tessellator = Tessellator.getInstance();
        VertexBuilder worldRenderer = tessellator.getWorldRenderer();

        GlState.color(1.0F, 1.0F, 1.0F, 0.9F);
        GlState.depthFunc(519);
        GlState.depthMask(false);
        GlState.enableBlend();
        GlState.blendFuncSeparate(770, 771, 1, 0);

        float size = 1.0F;

        for (int i = 0; i < 2; ++i) {
            GlState.pushMatrix();

            TextureSprite sprite = client.getTextureMap().getAtlasSprite("minecraft:blocks/fire_layer_1");
            client.getTextureManager().bindTexture(TextureMap.LOCATION_BLOCKS_TEXTURE);

            float minU = sprite.getMinU();
            float maxU = sprite.getMaxU();
            float minV = sprite.getMinV();
            float maxV = sprite.getMaxV();
            // A unit quad centred on the origin, from -0.5 to 0.5 on both axes.
            float left = (0.0F - size) / 2.0F;
            float right = left + size;
            float bottom = 0.0F - size / 2.0F;
            float top = bottom + size;
            float depth = -0.5F;

            // i = 0 shifts right by 0.24 and turns -10 degrees, i = 1 shifts left and turns +10,
            // so the two copies mirror each other.
            GlState.translate((float) (-(i * 2 - 1)) * 0.24F, -0.3F, 0.0F);
            GlState.rotate((float) (i * 2 - 1) * 10.0F, 0.0F, 1.0F, 0.0F);
            worldRenderer.begin();
            worldRenderer.addVertexWithUV((double) left, (double) bottom, (double) depth, (double) maxU, (double) maxV);
            worldRenderer.addVertexWithUV((double) right, (double) bottom, (double) depth, (double) minU, (double) maxV);
            worldRenderer.addVertexWithUV((double) right, (double) top, (double) depth, (double) minU, (double) minV);
            worldRenderer.addVertexWithUV((double) left, (double) top, (double) depth, (double) maxU, (double) minV);

            tessellator.draw();
            GlState.popMatrix();
        }

        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlState.disableBlend();
        GlState.depthMask(true);
        GlState.depthFunc(515);
    }

    /**
     * Call once per tick: it stores the old progress first so render can interpolate.
     */
    public void updateEquipProgress() {
        this.prevEquipProgress = equipProgress;
        ClientPlayer player = client.player;
        ItemStack stack = player.inventory.getCurrentItem();
        boolean notEqual = false;
        // Two differing stacks may be swapped at once if the hook says not to animate; it is told
        // whether the slot also changed, and progress is left untouched.
        if (this.heldItem != null && stack != null) {
            if (!this.heldItem.isItemEqual(stack)) {
                // the item itself may decide to swap without the re-equip animation
                if (Reflector.SHOULD_CAUSE_REEQUIP_ANIMATION.exists()
                        && !Reflector.callBooleanOn(this.heldItem.getItem(), Reflector.SHOULD_CAUSE_REEQUIP_ANIMATION,
                        this.heldItem, stack, this.heldSlot != player.inventory.selectedSlot)) {
                    this.heldItem = stack;
                    this.heldSlot = player.inventory.selectedSlot;
                    return;
                }
                notEqual = true;
            }
        } else if (this.heldItem == null && stack == null) {
            // Both null counts as the same item, so progress climbs back to 1.
            notEqual = false;
        } else {
            notEqual = true;
        }

        float f = 0.4F;
        // Moves at most 0.4 per tick: from 1 toward 0 it goes 0.6, 0.2, then 0.0, after which the
        // new stack is taken and the next ticks raise it 0.4, 0.8, 1.0.
        float delta = MathHelper.clamp((notEqual ? 0.0F : 1.0F) - this.equipProgress, -f, f);
        this.equipProgress += delta;
        // Below 0.1 the old item is out of view, so the current stack becomes heldItem, and the
        // shader's item when shaders are on.
        if (this.equipProgress < 0.1F) {
            if (Config.isShaders()) {
                Shaders.itemToRender = stack;
            }
            this.heldItem = stack;
            this.heldSlot = player.inventory.selectedSlot;
        }
    }

    /**
     * Drops the item to the fully lowered pose, so the next ticks raise it from below.
     */
    public void resetEquipProgress() {
        this.equipProgress = 0.0F;
    }

    /**
     * Same effect as resetEquipProgress, kept as a separate entry point.
     */
    public void resetEquipProgressOnLoad() {
        this.equipProgress = 0.0F;
    }
}
