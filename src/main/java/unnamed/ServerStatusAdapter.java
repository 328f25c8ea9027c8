/*
 * Gson adapter that converts a SlotHolder to and from a status JSON object with the optional keys
 * description, players, version and favicon. The raw serialize and deserialize overrides only cast
 * and forward to the typed methods. Those methods pass nested values to the Gson context, except
 * favicon, which is handled as a plain string.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ServerStatusAdapter implements JsonDeserializer, JsonSerializer {
    public SlotHolder deserializeStatus(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonobject = JsonUtils.getJsonObject(json, "status");
        SlotHolder serverstatuslist = new SlotHolder();
        // Each key is optional, and an absent key leaves that field of the new holder at its
        // default.
        if (jsonobject.has("description")) {
            serverstatuslist.setDescription((ChatComponent) context.deserialize(jsonobject.get("description"), ChatComponent.class));
        }
        if (jsonobject.has("players")) {
            serverstatuslist.setPlayers((StatusPlayers) context.deserialize(jsonobject.get("players"), StatusPlayers.class));
        }
        if (jsonobject.has("version")) {
            serverstatuslist.setVersion((ProtocolInfo) context.deserialize(jsonobject.get("version"), ProtocolInfo.class));
        }
        if (jsonobject.has("favicon")) {
            serverstatuslist.setFavicon(JsonUtils.getString(jsonobject, "favicon"));
        }
        return serverstatuslist;
    }

    public JsonElement serializeStatus(SlotHolder serverstatuslist, Type type, JsonSerializationContext context) {
        JsonObject jsonobject = new JsonObject();
        // Null fields are left out rather than written as JSON null, so deserializing the output
        // sets the same fields and leaves the rest at their defaults.
        if (serverstatuslist.getDescription() != null) {
            jsonobject.add("description", context.serialize(serverstatuslist.getDescription()));
        }
        if (serverstatuslist.getPlayers() != null) {
            jsonobject.add("players", context.serialize(serverstatuslist.getPlayers()));
        }
        if (serverstatuslist.getVersion() != null) {
            jsonobject.add("version", context.serialize(serverstatuslist.getVersion()));
        }
        if (serverstatuslist.getFavicon() != null) {
            jsonobject.addProperty("favicon", serverstatuslist.getFavicon());
        }
        return jsonobject;
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // The cast throws ClassCastException if Gson passes this adapter anything other than a
        // SlotHolder.
        return serializeStatus((SlotHolder) src, typeOfSrc, context);
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return deserializeStatus(json, typeOfT, context);
    }
}
