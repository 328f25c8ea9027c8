package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * Keeps one renderer per entity class and the view the entities are drawn from. A renderer is
 * found by the entity's own class first, then by its superclasses, so a renderer registered for a
 * base class serves every subclass without one of its own.
 */
public class RenderManager {
    /** The camera's pitch and yaw; labels and sprites turn by them to face the viewer. */
    public static float playerViewX;
    public static float playerViewY;
    /** The camera position that entities are drawn relative to. */
    public static double viewX;
    public static double viewY;
    public static double viewZ;
    private final Map<Class<? extends Entity>, EntityRenderer> entityRenderMap = Maps.newHashMap();
    public final TextureManager textureManager;
    public World world;
    public GameSettings options;
    /** The entity the view is drawn from. */
    public Entity renderViewEntity;
    /** The entity under the crosshair. */
    public Entity pointedEntity;
    /** The local player. */
    public Entity livingPlayer;
    private boolean renderShadow = true;

    public RenderManager(TextureManager textureManager) {
        this.textureManager = textureManager;
        this.entityRenderMap.put(Painting.class, new PaintingRenderer(this));
        this.entityRenderMap.put(EntityArmorStand.class, new ArmorStandRenderer(this));
        this.entityRenderMap.put(AbstractClientPlayer.class, new PlayerRenderer(this));
        this.entityRenderMap.put(EntityWither.class, new WitherRenderer(this));
        this.entityRenderMap.put(IronGolem.class, new HeldBlockEntityRenderer(this));
        this.entityRenderMap.put(ArrowEntity.class, new ArrowRenderer(this));
        this.entityRenderMap.put(EntityBat.class, new BatRenderer(this));
        this.entityRenderMap.put(EntityBlaze.class, new BlazeRenderer(this));
        this.entityRenderMap.put(Spider.class, new SpiderRenderer(this));
        this.entityRenderMap.put(CaveSpider.class, new CaveSpiderRenderer(this));
        this.entityRenderMap.put(EntityXPOrb.class, new ExperienceOrbRenderer(this));
        this.entityRenderMap.put(EntityGhast.class, new GhastRenderer(this));
        this.entityRenderMap.put(ItemFrame.class, new ItemFrameRenderer(this, GameClient.getItemRenderer()));
        this.entityRenderMap.put(EntityItem.class, new DroppedItemRenderer(this, GameClient.getItemRenderer()));
        this.entityRenderMap.put(EntityMinecart.class, new MinecartRenderer(this));
        this.entityRenderMap.put(ZombiePigman.class, new PigmanRenderer(this));
        this.entityRenderMap.put(Silverfish.class, new SilverfishRenderer(this));
        this.entityRenderMap.put(SkeletonEntity.class, new SkeletonRenderer(this));
        this.entityRenderMap.put(EntitySnowman.class, new SnowmanRenderer(this));
        this.entityRenderMap.put(ZombieEntity.class, new ZombieRenderer(this));
        this.entityRenderMap.put(CreeperEntity.class, new CreeperChargeLayer(this));
        this.entityRenderMap.put(LightningBolt.class, new ShadowRenderer(this));
        // The four-legged animals stand on the quadruped model: legs 6 units tall for the pig,
        // 12 for the cow, the mooshroom and the sheep.
        this.entityRenderMap.put(PigEntity.class, new PigRenderer(this, new PigModel(0.0F), 0.7F));
        this.entityRenderMap.put(Cow.class, new CowParticleRenderer(this, new FourLeggedModel(12, 0.0F), 0.7F));
        this.entityRenderMap.put(MooshroomEntity.class, new MooshroomRenderer(this, new FourLeggedModel(12, 0.0F), 0.7F));
        this.entityRenderMap.put(Sheep.class, new SheepWoolLayer(this, new FourLeggedModel(12, 0.0F), 0.7F));
        this.entityRenderMap.put(WolfEntity.class, new WolfRenderer(this, new WolfModel(), 0.5F));
        this.entityRenderMap.put(Horse.class, new HorseRenderer(this, new MountModel(), 0.75F));
        this.entityRenderMap.put(MagmaCube.class, new MagmaCubeRenderer(this, new ModelSegments(), 0.25F));
        this.entityRenderMap.put(Guardian.class, new GuardianRenderer(this, new ModelCreature(), 0.5F));
        this.entityRenderMap.put(Enderman.class, new EndermanRenderer(this, new ModelBiped(0.0F), 0.5F));
        this.entityRenderMap.put(Squid.class, new SquidRenderer(this, new ModelSquid(), 0.7F));
        this.entityRenderMap.put(EntitySlime.class, new SlimeRenderer(this, new SlimeGelModel(16), 0.25F));
        // The giant is the zombie drawn six times its size.
        this.entityRenderMap.put(GiantZombie.class, new ZombieLayer(this, new ZombieModel(), 0.5F, 6.0F));
        // Thrown items are drawn as their item; a thrown potion as the potion it carries.
        this.entityRenderMap.put(EntityEnderEye.class, new ModelEntityRender(this, Items.ENDER_EYE, GameClient.getItemRenderer()));
        this.entityRenderMap.put(ThrownPotion.class, new ModelEntityRender(this, Items.POTION, GameClient.getItemRenderer()) {
            @Override
            public ItemStack createPart(Entity parent) {
                return new ItemStack(this.model, 1, ((ThrownPotion) parent).getPotionValue());
            }
        });
        PlayerItemsLayer.register(this.entityRenderMap);
    }

    private EntityRenderer getEntityClassRenderObject(Class<?> entityClass) {
        EntityRenderer renderer = this.entityRenderMap.get(entityClass);
        if (renderer == null && entityClass != Entity.class) {
            renderer = this.getEntityClassRenderObject(entityClass.getSuperclass());
            // Remembered under the subclass too, so its next lookup finds the renderer at once.
            this.entityRenderMap.put((Class<? extends Entity>) entityClass, renderer);
        }
        return renderer;
    }

    public EntityRenderer getEntityRenderObject(Entity entity) {
        return this.getEntityClassRenderObject(entity.getClass());
    }

    /** Draws the entity at x, y, z relative to the view with its class's renderer, if it has one. */
    public void renderEntityWithPosYaw(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        EntityRenderer renderer = this.getEntityRenderObject(entity);
        if (renderer != null) {
            renderer.doRender(entity, x, y, z, yaw, partialTicks);
        }
    }

    public void setPlayerViewY(float playerViewY) {
        RenderManager.playerViewY = playerViewY;
    }

    public void setRenderShadow(boolean renderShadow) {
        this.renderShadow = renderShadow;
    }

    public boolean isShadowEnabled() {
        return this.renderShadow;
    }

    /** The game's font, which labels are drawn with. */
    public FontRenderer getFontRenderer() {
        return GameClient.getInstance().fontRenderer;
    }

    /** The light level of the block at x, y, z in the current world. */
    public double getBlockLightLevel(double x, double y, double z) {
        return this.world.getLight(new BlockPos(x, y, z));
    }

    /** Draws the item as the entity carries it, posed as the transform type says. */
    public void renderItem(LivingEntity entity, ItemStack stack, TransformType type) {
        GameClient.getItemRenderer().renderItem(stack, entity, type);
    }

    /** renderEntityWithPosYaw with the position given in floats. */
    public void renderEntity(Entity entity, float x, float y, float z, float yaw, float partialTicks) {
        renderEntityWithPosYaw(entity, x, y, z, yaw, partialTicks);
    }

    /** Sets the camera position that entities are drawn relative to. */
    public void begin(double x, double y, double z) {
        RenderManager.viewX = x;
        RenderManager.viewY = y;
        RenderManager.viewZ = z;
    }

    /** renderEntityWithPosYaw under another name. */
    public void draw(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        renderEntityWithPosYaw(entity, x, y, z, yaw, partialTicks);
    }

    /**
     * Draws the entity where it is between its last and its current tick, relative to the view, in
     * the light at its eyes.
     */
    public void renderEntityStatic(Entity entity, float partialTicks) {
        double x = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * partialTicks;
        double y = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * partialTicks;
        double z = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * partialTicks;
        float yaw = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks;
        int light = entity.getBrightnessForRender(partialTicks);
        OpenGlHelper.setLightmapTextureCoords(OpenGlHelper.lightmapTexUnit, light & 65535, light >> 16);
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.renderEntityWithPosYaw(entity, x - viewX, y - viewY, z - viewZ, yaw, partialTicks);
    }
}
