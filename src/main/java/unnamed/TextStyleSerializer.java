package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Lets gson read and write a chat style on its own: the style's values as ChatSerializer writes
 * them on a component, without the component's text.
 */
public class TextStyleSerializer implements JsonDeserializer<Style>, JsonSerializer<Style> {

    @Override
    public Style deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        JsonObject object = JsonUtils.getJsonObject(element, "style");
        JsonObject carrier = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            carrier.add(entry.getKey(), entry.getValue());
        }
        carrier.addProperty("text", "");
        return ChatSerializer.fromJson(carrier.toString()).getStyle();
    }

    @Override
    public JsonElement serialize(Style style, Type type, JsonSerializationContext context) {
        JsonObject object = new JsonParser().parse(ChatSerializer.toJson(new TextComponent("").setStyle(style))).getAsJsonObject();
        object.remove("text");
        return object;
    }
}
