package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * One model a variant may use, as read from a block-state model file: the block model (a name
 * under models/block), the turn the model is drawn with, whether its texture keeps to the block's
 * sides as it turns ("uvlock"), and its weight among the variant's models.
 */
public class VariantModel {
    private final ResourceLocation modelLocation;
    private final RotationPreset rotation;
    private final boolean uvLock;
    private final int weight;

    public VariantModel(ResourceLocation modelLocation, RotationPreset rotation, boolean uvLock, int weight) {
        this.modelLocation = modelLocation;
        this.rotation = rotation;
        this.uvLock = uvLock;
        this.weight = weight;
    }

    /** The model's location, "namespace:block/name". */
    public ResourceLocation getModelLocation() {
        return this.modelLocation;
    }

    public RotationPreset getRotation() {
        return this.rotation;
    }

    public boolean isUvLocked() {
        return this.uvLock;
    }

    public int getWeight() {
        return this.weight;
    }

    /** Reads {"model": name, "x": degrees, "y": degrees, "uvlock": bool, "weight": n}; all but the model may be left out. */
    public static class Deserializer implements JsonDeserializer<VariantModel> {
        @Override
        public VariantModel deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            JsonObject object = json.getAsJsonObject();
            ResourceLocation model = new ResourceLocation(JsonUtils.getString(object, "model"));
            int x = object.has("x") ? JsonUtils.getInt(object, "x") : 0;
            int y = object.has("y") ? JsonUtils.getInt(object, "y") : 0;
            RotationPreset rotation = RotationPreset.getRotation(x, y);
            if (rotation == null) {
                throw new JsonParseException("Invalid model rotation x: " + x + ", y: " + y);
            }
            boolean uvLock = object.has("uvlock") && object.get("uvlock").getAsBoolean();
            int weight = object.has("weight") ? JsonUtils.getInt(object, "weight") : 1;
            return new VariantModel(new ResourceLocation(model.getNamespace(), "block/" + model.getPath()), rotation, uvLock, weight);
        }
    }
}
