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
}
