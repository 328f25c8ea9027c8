/*
 * Draws a minecart entity. It nudges the cart by a tiny offset derived from its id, then
 * interpolates its position between ticks. If a rail is found there, it snaps position and
 * orientation to the track. It adds a shake while the rolling amplitude is positive, then draws
 * any display block scaled inside the cart before the cart model itself. The Entity-typed
 * overrides cast and forward to the minecart-typed methods, and matching push/pop calls keep the
 * GL matrix stack balanced.
 */
package unnamed;

public class MinecartRenderer extends EntityRenderer {
   private static final ResourceLocation MINECART_TEXTURE = new ResourceLocation("textures/entity/minecart.png");
   protected ModelBase model = new ModelMinecart();

   public MinecartRenderer(RenderManager renderManagerIn) {
      super(renderManagerIn);
      this.shadowSize = 0.5F;
   }

   public void doRender(EntityMinecart entity, double x, double y, double z, float entityYaw, float partialTicks) {
      GlStateManager.pushMatrix();
      this.bindEntityTexture(entity);
      // Small per-entity jitter derived from the entity id
      long seed = (long)entity.getEntityId() * 493286711L;
      seed = seed * seed * 4392167121L + seed * 98761L;
      // Each axis takes a different 3-bit slice (0..7) of the seed and maps it to (k+0.5)/8-0.5
      // times 0.004; for example k=0 gives -0.00175 and k=7 gives +0.00175.
      float jitterX = (((float)(seed >> 16 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F;
      float jitterY = (((float)(seed >> 20 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F;
      float jitterZ = (((float)(seed >> 24 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F;
      GlStateManager.translate(jitterX, jitterY, jitterZ);
      // Blends the last-tick and current positions by partialTicks; for example last 10, now 11
      // and partialTicks 0.25 give 10.25.
      double interpX = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * (double)partialTicks;
      double interpY = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * (double)partialTicks;
      double interpZ = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * (double)partialTicks;
      double railOffset = 0.30000001192092896D;
      Vec3 railPos = entity.getRailPos(interpX, interpY, interpZ);
      float pitch = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks;
      // A null rail position keeps the passed-in yaw and the interpolated pitch unchanged.
      if(railPos != null) {
         Vec3 railPosAhead = entity.getRailPosOffset(interpX, interpY, interpZ, railOffset);
         Vec3 railPosBehind = entity.getRailPosOffset(interpX, interpY, interpZ, -railOffset);
         // When a lookup ahead or behind fails, it falls back to the centre point, which can make
         // the direction vector zero.
         if(railPosAhead == null) {
            railPosAhead = railPos;
         }

         if(railPosBehind == null) {
            railPosBehind = railPos;
         }

         // Shifts the render position by the gap between rail point and entity, and uses the
         // average height of the points ahead and behind for Y.
         x += railPos.x - interpX;
         y += (railPosAhead.y + railPosBehind.y) / 2.0D - interpY;
         z += railPos.z - interpZ;
         Vec3 direction = railPosBehind.addComponents(-railPosAhead.x, -railPosAhead.y, -railPosAhead.z);
         // A zero-length direction is skipped, so yaw and pitch keep their earlier values.
         if(direction.length() != 0.0D) {
            direction = direction.normalize();
            entityYaw = (float)(Math.atan2(direction.z, direction.x) * 180.0D / 3.141592653589793D);
            pitch = (float)(Math.atan(direction.y) * 73.0D);
         }
      }

      GlStateManager.translate((float)x, (float)y + 0.375F, (float)z);
      GlStateManager.rotate(180.0F - entityYaw, 0.0F, 1.0F, 0.0F);
      GlStateManager.rotate(-pitch, 0.0F, 0.0F, 1.0F);
      // Both values shrink by partialTicks, and damage is clamped at zero, so the shake angle
      // fades smoothly between ticks.
      float rollTime = (float)entity.getRollingAmplitude() - partialTicks;
      float damage = entity.getDamage() - partialTicks;
      if(damage < 0.0F) {
         damage = 0.0F;
      }

      // The X-axis rotation oscillates via the sine and scales with the remaining roll time, the
      // damage and the multiplier.
      if(rollTime > 0.0F) {
         GlStateManager.rotate(MathHelper.sin(rollTime) * rollTime * damage / 10.0F * (float)entity.getDamageMultiplier(), 1.0F, 0.0F, 0.0F);
      }

      int blockOffset = entity.getDisplayTileOffset();
      BlockState state = entity.getDisplayTile();
      // A render type of -1 skips the block entirely.
      if(state.getBlock().getRenderType() != -1) {
         GlStateManager.pushMatrix();
         this.bindTexture(TextureMap.locationBlocksTexture);
         float blockScale = 0.75F;
         GlStateManager.scale(blockScale, blockScale, blockScale);
         // The vertical offset is measured in sixteenths from a base of 8; for example an offset
         // of 6 gives -0.125 in the scaled space.
         GlStateManager.translate(-0.5F, (float)(blockOffset - 8) / 16.0F, 0.5F);
         this.renderBlock(entity, partialTicks, state);
         GlStateManager.popMatrix();
         // Block rendering bound the block atlas, so the colour is reset and the cart texture
         // rebound before drawing the model.
         GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
         this.bindEntityTexture(entity);
      }

      // Flips X and Y before the model is drawn.
      GlStateManager.scale(-1.0F, -1.0F, 1.0F);
      this.model.render(entity, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
      GlStateManager.popMatrix();
      // Runs after the matrix pop with the rail-adjusted coordinates and yaw.
      super.doRender(entity, x, y, z, entityYaw, partialTicks);
   }

   protected ResourceLocation getEntityTexture(EntityMinecart minecart) {
      return MINECART_TEXTURE;
   }

   protected void renderBlock(EntityMinecart minecart, float partialTicks, BlockState state) {
      GlStateManager.pushMatrix();
      GameClient.getInstance().getBlockRendererDispatcher().renderBlockBrightness(state, minecart.getBrightness(partialTicks));
      GlStateManager.popMatrix();
   }

   @Override
   protected ResourceLocation getEntityTexture(Entity entity) {
      return this.getEntityTexture((EntityMinecart)entity);
   }

   @Override
   public void doRender(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
      // Casting means a non-minecart entity here throws ClassCastException.
      this.doRender((EntityMinecart)entity, x, y, z, entityYaw, partialTicks);
   }
}
