package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.vecmath.Vector3f;

/**
 * A block or item model as its file (models/NAME.json) reads: the model it builds on ("parent"),
 * its textures by key, its elements (boxes with textured faces) and whether it is drawn with
 * ambient occlusion. A model without elements takes its parent's; texture keys are looked up
 * from the model being drawn up through its parents, so a parent's "#side" is filled in by its
 * children.
 */
final class ModelNode {
    /** The root of the models that items are drawn flat with, from their "layerN" textures; no file holds it. */
    static final ModelNode GENERATED = new ModelNode("builtin/generated", null, ImmutableList.<ModelElement>of(), ImmutableMap.<String, String>of(), false);

    final String name;
    final ResourceLocation parentLocation;
    /** The parent once it is loaded; null while it is not, or for a model without one. */
    ModelNode parent;
    private final List<ModelElement> elements;
    private final Map<String, String> textures;
    private final boolean ambientOcclusion;

    ModelNode(String name, ResourceLocation parentLocation, List<ModelElement> elements, Map<String, String> textures, boolean ambientOcclusion) {
        this.name = name;
        this.parentLocation = parentLocation;
        this.elements = elements;
        this.textures = textures;
        this.ambientOcclusion = ambientOcclusion;
    }

    List<ModelElement> getElements() {
        return this.elements.isEmpty() && this.parent != null ? this.parent.getElements() : this.elements;
    }

    /** Off where this model or one of its parents turns it off. */
    boolean isAmbientOcclusion() {
        return this.ambientOcclusion && (this.parent == null || this.parent.isAmbientOcclusion());
    }

    /** Whether every parent the model names is loaded. */
    boolean isResolved() {
        return this.parentLocation == null || this.parent != null && this.parent.isResolved();
    }

    ModelNode getRootModel() {
        return this.parent == null ? this : this.parent.getRootModel();
    }

    boolean hasTexture(String key) {
        return this.lookupTexture(key) != null;
    }

    /**
     * The texture location a face's texture names: "#key" is looked up in this model and its
     * parents, again while the value is itself a "#key"; null when no location comes of it.
     */
    String resolveTextureName(String name) {
        for (int i = 0; i < 16 && name != null && name.startsWith("#"); ++i) {
            name = this.lookupTexture(name.substring(1));
        }
        return name == null || name.startsWith("#") ? null : name;
    }

    private String lookupTexture(String key) {
        String value = this.textures.get(key);
        return value != null || this.parent == null ? value : this.parent.lookupTexture(key);
    }

    /** Reads a model file; the name is the model's location, for messages. */
    static ModelNode read(Reader reader, String name) {
        JsonObject object = new JsonParser().parse(reader).getAsJsonObject();
        ResourceLocation parent = object.has("parent") ? new ResourceLocation(JsonUtils.getString(object, "parent")) : null;
        Map<String, String> textures = new HashMap<>();
        if (object.has("textures")) {
            for (Map.Entry<String, JsonElement> entry : JsonUtils.getObject(object, "textures").entrySet()) {
                textures.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        List<ModelElement> elements = new ArrayList<>();
        if (object.has("elements")) {
            for (JsonElement element : object.getAsJsonArray("elements")) {
                elements.add(readElement(element.getAsJsonObject()));
            }
        }
        boolean ambientOcclusion = !object.has("ambientocclusion") || object.get("ambientocclusion").getAsBoolean();
        return new ModelNode(name, parent, elements, textures, ambientOcclusion);
    }

    /**
     * Reads {"from": [x, y, z], "to": [x, y, z], "rotation": {"origin", "axis", "angle", "rescale"},
     * "shade": bool, "faces": {side: {"uv", "texture", "cullface", "tintindex", "rotation"}}}.
     */
    private static ModelElement readElement(JsonObject object) {
        PartRotation rotation = null;
        if (object.has("rotation")) {
            JsonObject turn = JsonUtils.getObject(object, "rotation");
            boolean rescale = turn.has("rescale") && turn.get("rescale").getAsBoolean();
            rotation = new PartRotation(readVector(turn, "origin"), Axis.byName(JsonUtils.getString(turn, "axis")), turn.get("angle").getAsFloat(), rescale);
        }
        Map<Direction, ModelFace> faces = new EnumMap<>(Direction.class);
        for (Map.Entry<String, JsonElement> entry : JsonUtils.getObject(object, "faces").entrySet()) {
            JsonObject face = entry.getValue().getAsJsonObject();
            Direction cullFace = face.has("cullface") ? readFacing(JsonUtils.getString(face, "cullface")) : ModelFace.NONE;
            int tintIndex = face.has("tintindex") ? JsonUtils.getInt(face, "tintindex") : -1;
            float[] uvs = null;
            if (face.has("uv")) {
                JsonArray array = face.getAsJsonArray("uv");
                uvs = new float[] {array.get(0).getAsFloat(), array.get(1).getAsFloat(), array.get(2).getAsFloat(), array.get(3).getAsFloat()};
            }
            int uvRotation = face.has("rotation") ? JsonUtils.getInt(face, "rotation") : 0;
            faces.put(readFacing(entry.getKey()), new ModelFace(cullFace, tintIndex, JsonUtils.getString(face, "texture"), new UvMapping(uvs, uvRotation)));
        }
        boolean shade = !object.has("shade") || object.get("shade").getAsBoolean();
        return new ModelElement(readVector(object, "from"), readVector(object, "to"), faces, rotation, shade);
    }

    private static Vector3f readVector(JsonObject object, String key) {
        JsonArray array = object.getAsJsonArray(key);
        return new Vector3f(array.get(0).getAsFloat(), array.get(1).getAsFloat(), array.get(2).getAsFloat());
    }

    private static Direction readFacing(String name) {
        return Direction.valueOf(name.toUpperCase(Locale.ROOT));
    }
}
