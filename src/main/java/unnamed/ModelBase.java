package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Base of the models built from ModelPart boxes. entryHeight holds the texture's width and
 * entryWidth its height, as the models set them (64 by 32 unless a model says otherwise); each
 * part takes that size when it is built.
 */
public abstract class ModelBase {
    public int entryHeight = 64;
    public int entryWidth = 32;
    /** Every part built for this model; each ModelPart adds itself. */
    public List<ModelPart> allParts = Lists.newArrayList();
    /** Texture positions by box name ("part.box"). */
    private final Map<String, TextureEntry> entries = Maps.newHashMap();

    public TextureEntry getEntry(String name) {
        return entries.get(name);
    }

    /** How far the entity's arm swing has got, from 0 to 1; the renderer sets it before drawing. */
    public float swingProgress;
    public boolean isRiding;
    public boolean isChild;

    /** Gives dest the rotation angles and rotation point of source. */
    public void copyModelAngles(ModelPart source, ModelPart dest) {
        dest.rotateX = source.rotateX;
        dest.rotateY = source.rotateY;
        dest.rotateZ = source.rotateZ;
        dest.motionX = source.motionX;
        dest.motionY = source.motionY;
        dest.motionZ = source.motionZ;
    }

    /** Takes the swing progress, riding and child flags from another model of the same entity. */
    public void copyBasics(ModelBase model) {
        this.swingProgress = model.swingProgress;
        this.isRiding = model.isRiding;
        this.isChild = model.isChild;
    }

    public void setModelAttributes(ModelBase model) {
        this.copyBasics(model);
    }

    /** One of the parts built for this model, chosen by random. */
    public ModelPart pickRandomPart(Random random) {
        return this.allParts.get(random.nextInt(this.allParts.size()));
    }

    /** Draws the model's cape, for the models that have one; this model has none. */
    public void renderCape(float scale) {
    }

    /** setModelAttributes, under the name the wither's armor layer calls it by. */
    public void copyFrom(ModelBase model) {
        this.setModelAttributes(model);
    }

    /*
     * The entity hooks the models override, in the three spellings they use for each step; each
     * spelling calls the next, so a model may override any one of them.
     */

    /** Draws the model for the entity; scale is the size of one model unit. */
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.drawSlot(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    }

    public void drawSlot(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.animate(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    }

    public void animate(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    public void doRender(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    }

    public void renderModel(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    }

    /** Sets the parts' angles for the frame from the limb swing, age and head turn. */
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        this.drawSlotAt(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    }

    public void drawSlotAt(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        this.applyEntityPose(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    }

    public void applyEntityPose(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        this.renderPart(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    }

    public void renderPart(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        this.animate(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    }

    public void animate(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
    }

    /** Sets what depends on the partial tick, before the angles are set. */
    public void setLivingAnimations(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
        this.drawOverlay(entity, limbSwing, limbSwingAmount, partialTicks);
    }

    public void drawOverlay(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
        this.setRotationAngles(entity, limbSwing, limbSwingAmount, partialTicks);
    }

    public void setRotationAngles(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
        this.setLivingAnimations((Entity) entity, limbSwing, limbSwingAmount, partialTicks);
    }

    public void setLivingAnimations(Entity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
    }

    public void setAnimations(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
        this.setLivingAnimations(entity, limbSwing, limbSwingAmount, partialTicks);
    }

    /** Draws the extra head parts (ears) the ear layer asks for, at the given scale; this model has none. */
    public void render(float scale) {
    }
}
