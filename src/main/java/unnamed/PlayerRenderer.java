/*
 * Draws player entities. doRender skips invisible players and lowers sneaking remote ones.
 * setModelVisibilities then copies skin-part flags, held-item stance and crouch state onto the
 * shared ModelPlayer, and the superclass draws with this class's translation, rotation, scale and
 * layers. The overrides taking LivingEntity or Entity only cast to AbstractClientPlayer and
 * forward, so any other entity type throws ClassCastException. First-person arm drawing reuses the
 * same model after resetting its pose inputs.
 */
package unnamed;

public class PlayerRenderer extends LivingEntityRenderer {

   private boolean sneaking;

   public PlayerRenderer(RenderManager renderManager) {
      this(renderManager, false);
   }

   public PlayerRenderer(RenderManager renderManager, boolean sneaking) {
      // The ModelPlayer must reach the superclass before the layers are added, because HeadLayer
      // takes its head part through getModel2.
      super(renderManager, new ModelPlayer(0.0F, sneaking), 0.5F);
      this.sneaking = sneaking;
      addLayer(new CapeLayer(this));
      addLayer(new EntityParticleLayer(this));
      addLayer(new LayerElytra(this));
      addLayer(new LayerWings(this));
      addLayer(new HeldItemLayer(this));
      addLayer(new HeadLayer(this.getModel2().head));
   }

   public ModelPlayer getModel2() {
      // Going through super rather than this.getModel matters. getModel is overridden to return
      // this method, so calling it here would recurse without end.
      return (ModelPlayer) super.getModel();
   }

   public void doRender(AbstractClientPlayer player, double x, double y, double z, float yaw, float partialTicks) {
      // Invisible players are still drawn when they are the render manager's livingPlayer.
      if (!player.isInvisibleToPlayer() || this.renderManager.livingPlayer == player) {
         double renderY = y;
         // Only players other than ClientPlayer are lowered. A sneaking one at y 64.0 is drawn at
         // 63.875.
         if (player.isSneaking() && !(player instanceof ClientPlayer)) {
            renderY = y - 0.125D;
         }

         this.setModelVisibilities(player);
         super.doRender(player, x, renderY, z, yaw, partialTicks);
      }
   }

   private void setModelVisibilities(AbstractClientPlayer player) {
      ModelPlayer model = this.getModel2();
      // Spectators only get head and hat forced visible; the other part flags keep whatever the
      // last non-spectator call set.
      if (player.isSpectator()) {
         model.setSneaking(false);
         model.head.showModel = true;
         model.hat.showModel = true;
      } else {
         ItemStack heldItem = player.inventory.getCurrentItem();
         model.setSneaking(true);
         model.hat.showModel = player.isPartVisible(PlayerPart.HAT);
         model.jacket.showModel = player.isPartVisible(PlayerPart.JACKET);
         model.rightLeg2.showModel = player.isPartVisible(PlayerPart.LEFT_PANTS_LEG);
         model.rightLegOverlay.showModel = player.isPartVisible(PlayerPart.RIGHT_PANTS_LEG);
         model.rightArmOverlay.showModel = player.isPartVisible(PlayerPart.LEFT_SLEEVE);
         model.leftArmOverlay.showModel = player.isPartVisible(PlayerPart.RIGHT_SLEEVE);
         // Tilt and aiming are reset on every call so a pose from an earlier player or frame does
         // not carry over.
         model.tilt = 0;
         model.aiming = false;
         model.crouching = player.isSneaking();
         // Stance is 0 with an empty hand and 1 when holding an item. It becomes 3 while an item
         // whose use action is BLOCK is in use. A BOW in use keeps stance 1 and sets aiming
         // instead.
         if (heldItem == null) {
            model.stance = 0;
         } else {
            model.stance = 1;
            if (player.getItemInUseCount() > 0) {
               ItemAction action = heldItem.getItemUseAction();
               if (action == ItemAction.BLOCK) {
                  model.stance = 3;
               } else if (action == ItemAction.BOW) {
                  model.aiming = true;
               }
            }
         }
      }
   }

   protected ResourceLocation getEntityTexture(AbstractClientPlayer player) {
      return player.getSkinLocation();
   }

   @Override
   public void prepareRender() {
      // Shifts the model up by 0.1875 before it is drawn.
      GlStateManager.translate(0.0F, 0.1875F, 0.0F);
   }

   protected void preRenderScale(AbstractClientPlayer player, float partialTicks) {
      // Uniform scale: a model 2.0 units tall is drawn 1.875 tall.
      float scale = 0.9375F;
      GlStateManager.scale(scale, scale, scale);
   }

   protected void renderEntityName(AbstractClientPlayer player, double x, double y, double z, String name, float yaw, double distance) {
      // The score line appears only when distance is below 100 and display slot 2 holds an
      // objective. For example, 12 points with the objective name Kills gives "12 Kills".
      if (distance < 100.0D) {
         Scoreboard scoreboard = player.getWorldScoreboard();
         ScoreObjective objective = scoreboard.getDisplayObjective(2);
         if (objective != null) {
            Score score = scoreboard.getOrCreateScore(player.getName(), objective);
            this.renderLabelText(player, new StringBuilder(String.valueOf(score.getPoints())).append(" ").append(objective.getDisplayName()).toString(), x, y, z, 64);
            // The name is then raised by fontHeight × 1.15 × yaw. With a font height of 9 and yaw
            // 0.025 that is 0.25875, so the name sits above the score line.
            y += (double) (this.getFontRenderer().fontHeight * 1.15F * yaw);
         }
      }
      super.renderEntityName(player, x, y, z, name, yaw, distance);
   }

   public void renderLeftArm(AbstractClientPlayer player) {
      float brightness = 1.0F;
      GlStateManager.color(brightness, brightness, brightness);
      ModelPlayer model = this.getModel2();
      this.setModelVisibilities(player);
      // These pose inputs are forced after setModelVisibilities, which would otherwise leave
      // crouching set from isSneaking. 0.0625 is one sixteenth.
      model.scale = 0.0F;
      model.crouching = false;
      model.setRotationAngles(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, player);
      model.expandLeftArmLayers();
   }

   public void renderRightArm(AbstractClientPlayer player) {
      float brightness = 1.0F;
      GlStateManager.color(brightness, brightness, brightness);
      ModelPlayer model = this.getModel2();
      this.setModelVisibilities(player);
      // Same steps as renderLeftArm, ending in the right-arm layers instead.
      model.crouching = false;
      model.scale = 0.0F;
      model.setRotationAngles(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, player);
      model.expandRightArmLayers();
   }

   protected void translateToPosition(AbstractClientPlayer player, double x, double y, double z) {
      // Offsets are added only for a living player for whom collidedVertically is true; otherwise
      // the position passes through unchanged.
      if (player.isEntityAlive() && player.collidedVertically()) {
         super.translateToPosition(player, x + player.offsetX, y + player.offsetY, z + player.offsetZ);
      } else {
         super.translateToPosition(player, x, y, z);
      }
   }

   protected void applyRotations(AbstractClientPlayer player, float x, float y, float z) {
      if (player.isEntityAlive() && player.collidedVertically()) {
         // In the same case as translateToPosition, the body is turned by the death yaw, tilted
         // about Z by getDeathMaxRotation, and turned a further 270 degrees about Y, all in place
         // of the superclass rotation.
         GlStateManager.rotate(player.getDeathYaw(), 0.0F, 1.0F, 0.0F);
         GlStateManager.rotate(this.getDeathMaxRotation(player), 0.0F, 0.0F, 1.0F);
         GlStateManager.rotate(270.0F, 0.0F, 1.0F, 0.0F);
      } else {
         super.applyRotations(player, x, y, z);
      }
   }

   @Override
   protected void onPreRender(LivingEntity entity, float partialTicks) {
      // The superclass pre-render hook reaches preRenderScale through this cast.
      this.preRenderScale((AbstractClientPlayer)entity, partialTicks);
   }

   @Override
   protected void applyRotations(LivingEntity entity, float x, float y, float z) {
      this.applyRotations((AbstractClientPlayer)entity, x, y, z);
   }

   @Override
   protected void translateToPosition(LivingEntity entity, double x, double y, double z) {
      this.translateToPosition((AbstractClientPlayer)entity,x,y,z);
   }

   @Override
   public void doRender(LivingEntity entity, double x, double y, double z, float yaw, float partialTicks) {
      this.doRender((AbstractClientPlayer)entity,x,y,z,yaw,partialTicks);
   }

   @Override
   public ModelBase getModel() {
      return getModel2();
   }

   @Override
   protected ResourceLocation getEntityTexture(Entity entity) {
      return this.getEntityTexture((AbstractClientPlayer)entity);
   }

   @Override
   protected void renderEntityName(Entity entity, double x, double y, double z, String name, float yaw, double distance) {
      this.renderEntityName((AbstractClientPlayer)entity,x,y,z,name,yaw,distance);
   }

   @Override
   public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
      this.doRender((AbstractClientPlayer)entity,x,y,z,yaw,partialTicks);
   }

   /** renderRightArm, under the name the first-person renderer calls it by when a map is held. */
   public void renderMapHand(AbstractClientPlayer player) {
      this.renderRightArm(player);
   }

   /** renderLeftArm, under the name the first-person renderer calls it by when a map is held. */
   public void renderMapHandLeft(AbstractClientPlayer player) {
      this.renderLeftArm(player);
   }
}
