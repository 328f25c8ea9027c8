package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

/**
 * Reads typed values out of parsed JSON, failing with a message that names the value.
 */
public class JsonUtils {

    public static JsonObject getJsonObject(JsonElement element, String name) {
        if (element.isJsonObject()) {
            return element.getAsJsonObject();
        }
        throw new JsonSyntaxException("Expected " + name + " to be a JsonObject, was " + element);
    }

    public static String getString(JsonObject object, String key) {
        if (!object.has(key)) {
            throw new JsonSyntaxException("Missing " + key + ", expected to find a string");
        }
        JsonElement element = object.get(key);
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        throw new JsonSyntaxException("Expected " + key + " to be a string, was " + element);
    }

    public static int getInt(JsonObject object, String key) {
        if (!object.has(key)) {
            throw new JsonSyntaxException("Missing " + key + ", expected to find an int");
        }
        JsonElement element = object.get(key);
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
            return element.getAsInt();
        }
        throw new JsonSyntaxException("Expected " + key + " to be an int, was " + element);
    }

    public static JsonObject getObject(JsonObject object, String key) {
        if (!object.has(key)) {
            throw new JsonSyntaxException("Missing " + key + ", expected to find a JsonObject");
        }
        return getJsonObject(object.get(key), key);
    }
}
