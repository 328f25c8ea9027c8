/*
 * Draws armor stands with a StandModel and one fixed wood texture, adding armour, held-item and
 * head layers in that order during construction. The overloads typed on EntityArmorStand hold the
 * behaviour. The overrides taking LivingEntity or Entity cast and delegate to them, so any other
 * entity type fails with ClassCastException. Whether the name shows follows the entity's
 * always-render-name-tag flag. Rotation applies only a turn about the vertical axis.
 */
package unnamed;

public class ArmorStandRenderer extends LivingEntityRenderer {
   public static final ResourceLocation WOOD_TEXTURE = new ResourceLocation("textures/entity/armorstand/wood.png");

   public ArmorStandRenderer(RenderManager renderManager) {
      super(renderManager, new StandModel(), 0.0F);
      this.addLayer(new ArmorStandArmorLayer(this, this));
      this.addLayer(new HeldItemLayer(this));
      // The head layer takes the head part of the model passed to super, read back through
      // getHeadModel's cast.
      this.addLayer(new HeadLayer(this.getHeadModel().head));
   }

   protected ResourceLocation getEntityTexture(EntityArmorStand entity) {
      return WOOD_TEXTURE;
   }

   public StandModel getHeadModel() {
      return (StandModel)super.getModel();
   }

   protected void applyRotations(EntityArmorStand entity, float time, float yaw, float partialTicks) {
      // The stand turns by 180 minus yaw about Y, so a yaw of 90 gives a 90-degree turn and a yaw
      // of 0 gives 180.
      GlStateCache.rotate(180.0F - yaw, 0.0F, 1.0F, 0.0F);
   }

   protected boolean shouldRenderHead(EntityArmorStand entity) {
      return entity.getAlwaysRenderNameTag();
   }

   /**
    * Returns true if the entity's name should be displayed above its head.
    */
   @Override
   protected boolean canRenderName(LivingEntity entity) {
      return this.shouldRenderHead((EntityArmorStand)entity);
   }

   @Override
   protected void applyRotations(LivingEntity entity, float time, float yaw, float partialTicks) {
      this.applyRotations((EntityArmorStand)entity, time, yaw, partialTicks);
   }

   @Override
   public ModelBase getModel() {
      return this.getHeadModel();
   }

   @Override
   protected ResourceLocation getEntityTexture(Entity entity) {
      return this.getEntityTexture((EntityArmorStand)entity);
   }

   @Override
   protected boolean canRenderName(Entity entity) {
      return this.shouldRenderHead((EntityArmorStand)entity);
   }
}
