/*
 * Renders zombies with one of two model-and-layer sets, chosen for each entity every time it is
 * drawn. The constructor builds both layer lists once: an adult list with the held-item and zombie
 * armor layers, and a villager list whose head layer follows the villager model's head and whose
 * armor layer is swapped out. The generic doRender and rotation overrides cast to ZombieEntity and
 * forward to the typed versions, so selectModel runs before the parent renders.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class ZombieRenderer extends BipedRenderer {
   private static final ResourceLocation ZOMBIE_TEXTURE = new ResourceLocation("textures/entity/zombie/zombie.png");
   private static final ResourceLocation VILLAGER_TEXTURE = new ResourceLocation("textures/entity/zombie/zombie_villager.png");
   private final ModelBiped adultModel;
   private final ZombieVillagerModel villagerModel;
   private final List adultLayers;
   private final List villagerLayers;

   public ZombieRenderer(RenderManager renderManager) {
      super(renderManager, new ZombieModel(), 0.5F, 1.0F);
      // Read before this constructor adds any layer, so it is the first layer that the parent
      // constructor set up.
      LayerRenderer firstLayer = (LayerRenderer)this.layers.get(0);
      this.adultModel = this.bipedModel;
      this.villagerModel = new ZombieVillagerModel();
      this.addLayer(new HeldItemLayer(this));
      ZombieArmorLayer armorLayer;
      this.addLayer(armorLayer = new ZombieArmorLayer(this, this));
      // Copied into a new list, so the removals and additions below change only the villager set.
      this.adultLayers = Lists.newArrayList(this.layers);
      if (firstLayer instanceof HeadLayer) {
         this.removeLayer(firstLayer);
         this.addLayer(new HeadLayer(this.villagerModel.head));
      }

      // The villager set drops the zombie armor layer and uses WitherArmorLayerModels instead.
      this.removeLayer(armorLayer);
      this.addLayer(new WitherArmorLayerModels(this));
      this.villagerLayers = Lists.newArrayList(this.layers);
   }

   public void doRender(ZombieEntity entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.selectModel(entity);
      super.doRender(entity, x, y, z, entityYaw, partialTicks);
   }

   protected ResourceLocation getEntityTexture(ZombieEntity entity) {
      return entity.isVillager() ? VILLAGER_TEXTURE : ZOMBIE_TEXTURE;
   }

   // zombie villagers use their own model and layer set
   private void selectModel(ZombieEntity entity) {
      if (entity.isVillager()) {
         this.model = this.villagerModel;
         this.layers = this.villagerLayers;
      } else {
         this.model = this.adultModel;
         this.layers = this.adultLayers;
      }

      // Kept in step with model so that parent code reading bipedModel draws the chosen model.
      this.bipedModel = (ModelBiped)this.model;
   }

   protected void applyRotations(ZombieEntity entity, float ageInTicks, float rotationYaw, float partialTicks) {
      // shake while converting
      if (entity.isConverting()) {
         // The yaw offset is cos(ticks × 3.25) × π/4, so it swings within about ±0.785; at
         // ticksExisted 0 it adds the full 0.785.
         rotationYaw += (float)(Math.cos((double)entity.ticksExisted * 3.25D) * 3.141592653589793D * 0.25D);
      }

      super.applyRotations(entity, ageInTicks, rotationYaw, partialTicks);
   }

   @Override
   protected ResourceLocation getEntityTexture(EntityLiving entity) {
      // Because of the cast, any argument that is not a ZombieEntity fails with
      // ClassCastException; each bridge below casts the same way.
      return this.getEntityTexture((ZombieEntity)entity);
   }

   @Override
   public void doRender(EntityLiving entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.doRender((ZombieEntity)entity, x, y, z, entityYaw, partialTicks);
   }

   @Override
   protected void applyRotations(LivingEntity entity, float ageInTicks, float rotationYaw, float partialTicks) {
      this.applyRotations((ZombieEntity)entity, ageInTicks, rotationYaw, partialTicks);
   }

   @Override
   public void doRender(LivingEntity entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.doRender((ZombieEntity)entity, x, y, z, entityYaw, partialTicks);
   }

   @Override
   protected ResourceLocation getTextureLocation(Entity entity) {
      return this.getEntityTexture((ZombieEntity)entity);
   }

   @Override
   public void doRender(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.doRender((ZombieEntity)entity, x, y, z, entityYaw, partialTicks);
   }
}
