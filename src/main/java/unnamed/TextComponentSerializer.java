package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

/**
 * Lets gson read and write chat components inside larger documents (a server's status), in the
 * form ChatSerializer gives them.
 */
public class TextComponentSerializer implements JsonDeserializer<ChatComponent>, JsonSerializer<ChatComponent> {

    @Override
    public ChatComponent deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        return ChatSerializer.fromJson(element.toString());
    }

    @Override
    public JsonElement serialize(ChatComponent component, Type type, JsonSerializationContext context) {
        return new JsonParser().parse(ChatSerializer.toJson(component));
    }
}
