/*
 * Converts ProtocolInfo to and from a JSON object with a name string and a protocol integer, for
 * registration as a Gson adapter.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ProtocolInfoAdapter implements JsonDeserializer<ProtocolInfo>, JsonSerializer<ProtocolInfo> {
   public ProtocolInfo deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
      JsonObject object = JsonUtils.getJsonObject(element, "version");
      // Both keys are read from the same object that serialize builds, so a serialized value reads
      // back with equal name and protocol.
      return new ProtocolInfo(JsonUtils.getString(object, "name"), JsonUtils.getInt(object, "protocol"));
   }

   public JsonElement serialize(ProtocolInfo info, Type type, JsonSerializationContext context) {
      JsonObject object = new JsonObject();
      object.addProperty("name", info.getName());
      object.addProperty("protocol", Integer.valueOf(info.getProtocol()));
      return object;
   }
}
