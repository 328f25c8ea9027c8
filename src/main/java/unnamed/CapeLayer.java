/*
 * Draws a player's cape as a render layer, tilting it by the gap between the player's trailing
 * chase position and current position, plus walking sway and a sneak offset. The LivingEntity
 * overload casts and forwards, so any entity that isn't an AbstractClientPlayer throws
 * ClassCastException. All transforms sit between pushMatrix and popMatrix, so they don't leak into
 * later layers.
 */
package unnamed;

public class CapeLayer implements LayerRenderer {
    private final PlayerRenderer renderer;

    public CapeLayer(PlayerRenderer renderer) {
        this.renderer = renderer;
    }

    public void render(AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Drawing is skipped unless the player has info, is visible, shows the cape part and has a
        // cape texture; getCapeLocation is read again below, after this null check.
        if (player.hasPlayerInfo() && !player.isInvisible() && player.hasPlayerModel(PlayerPart.CAPE) && player.getCapeLocation() != null) {
            GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f);
            ResourceLocation capeLocation = player.getCapeLocation();
            renderer.bindTexture(capeLocation);
            GlStateManager.pushMatrix();
            GlStateManager.translate(0.0f, 0.0f, 0.125f);
            // offset between the cape's trailing position and the player's interpolated position
            double motionX = player.prevChasingX + (player.chasingX - player.prevChasingX) * partialTicks - (player.prevX + (player.posX - player.prevX) * partialTicks);
            double motionY = player.prevChasingY + (player.chasingY - player.prevChasingY) * partialTicks - (player.prevY + (player.posY - player.prevY) * partialTicks);
            double motionZ = player.prevChasingZ + (player.chasingZ - player.prevChasingZ) * partialTicks - (player.prevZ + (player.posZ - player.prevZ) * partialTicks);
            float bodyYaw = player.prevRenderYawOffset + (player.renderYawOffset - player.prevRenderYawOffset) * partialTicks;
            double sinYaw = MathHelper.sin(bodyYaw * 3.1415927f / 180.0f);
            double negCosYaw = -MathHelper.cos(bodyYaw * 3.1415927f / 180.0f);
            // The vertical gap is scaled by 10 and kept within -6..32: a gap of 1.0 gives 10, and
            // a gap of 5.0 gives 50, which is clamped to 32.
            float bob = MathHelper.clamp((float)motionY * 10.0f, -6.0f, 32.0f);
            // Projects the horizontal gap onto the body's axes: at yaw 90, sinYaw is 1 and
            // negCosYaw is near 0, so an X gap of 0.5 gives capeX 50 and capeZ near 0.
            float capeX = (float)(motionX * sinYaw + motionZ * negCosYaw) * 100.0f;
            float capeZ = (float)(motionX * negCosYaw - motionZ * sinYaw) * 100.0f;
            // Negative lift is cut to zero and lift is capped at 165, so the first rotation stays
            // within 6 to 88.5 degrees before the offset is added.
            if (capeX < 0.0f) {
                capeX = 0.0f;
            }
            if (capeX > 165.0f) {
                capeX = 165.0f;
            }
            float swing = player.prevLimbSwingAmount + (player.limbSwingAmount - player.prevLimbSwingAmount) * partialTicks;
            // The walking sway is scaled by the interpolated swing, so a still player with swing 0
            // gets only the bob.
            float offset = bob + MathHelper.sin((player.prevDistanceWalkedModified + (player.distanceWalkedModified - player.prevDistanceWalkedModified) * partialTicks) * 6.0f) * 32.0f * swing;
            if (player.isSneaking()) {
                offset += 25.0f;
                GlStateManager.translate(0.0f, 0.142f, -0.0178f);
            }
            GlStateManager.rotate(6.0f + capeX / 2.0f + offset, 1.0f, 0.0f, 0.0f);
            GlStateManager.rotate(capeZ / 2.0f, 0.0f, 0.0f, 1.0f);
            GlStateManager.rotate(-capeZ / 2.0f, 0.0f, 1.0f, 0.0f);
            GlStateManager.rotate(180.0f, 0.0f, 1.0f, 0.0f);
            renderer.getMainModel().renderCape(0.0625f);
            GlStateManager.popMatrix();
        }
    }

    @Override
    public boolean shouldCombineTextures() {
        return false;
    }

    @Override
    public void render(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.render((AbstractClientPlayer)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }
}
