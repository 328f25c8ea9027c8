package unnamed;

/**
 * Draws horses, donkeys, mules and the undead horses on the horse model. A donkey, mule, zombie or
 * skeleton horse has one texture; a horse's texture is its coat, markings and armor laid over each
 * other, made once per combination and kept under the horse's texture path.
 */
public class HorseRenderer extends LeashRenderer {
    private static final ResourceLocation[] TEXTURES = {
        null,
        new ResourceLocation("textures/entity/horse/donkey.png"),
        new ResourceLocation("textures/entity/horse/mule.png"),
        new ResourceLocation("textures/entity/horse/horse_zombie.png"),
        new ResourceLocation("textures/entity/horse/horse_skeleton.png")
    };

    public HorseRenderer(RenderManager renderManager, ModelBase model, float shadowSize) {
        super(renderManager, model, shadowSize);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        Horse horse = (Horse) entity;
        if (horse.getType() != 0) {
            return TEXTURES[horse.getType()];
        }
        String path = horse.getTexturePath();
        if (!horse.isTextureValid()) {
            return null;
        }
        ResourceLocation location = new ResourceLocation(path);
        if (this.renderManager.textureManager.getTexture(location) == null) {
            this.renderManager.textureManager.loadTexture(location, new LayeredTexture(horse.getTextureLayers()));
        }
        return location;
    }
}
