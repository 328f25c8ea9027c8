package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.authlib.GameProfile;
import java.lang.reflect.Type;
import java.util.UUID;

/**
 * Reads and writes a status's players entry: {"max": n, "online": n, "sample": [{"id": uuid,
 * "name": name} ...]}, the sample being optional.
 */
public class StatusPlayersSerializer implements JsonDeserializer<StatusPlayers>, JsonSerializer<StatusPlayers> {

    @Override
    public StatusPlayers deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        JsonObject object = JsonUtils.getJsonObject(element, "players");
        StatusPlayers players = new StatusPlayers(JsonUtils.getInt(object, "max"), JsonUtils.getInt(object, "online"));
        if (object.has("sample") && object.get("sample").isJsonArray()) {
            JsonArray array = object.getAsJsonArray("sample");
            GameProfile[] sample = new GameProfile[array.size()];
            for (int i = 0; i < sample.length; i++) {
                JsonObject entry = JsonUtils.getJsonObject(array.get(i), "player[" + i + "]");
                sample[i] = new GameProfile(UUID.fromString(JsonUtils.getString(entry, "id")), JsonUtils.getString(entry, "name"));
            }
            players.setSample(sample);
        }
        return players;
    }

    @Override
    public JsonElement serialize(StatusPlayers players, Type type, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        object.addProperty("max", players.getMax());
        object.addProperty("online", players.getCount());
        if (players.getSample() != null && players.getSample().length > 0) {
            JsonArray array = new JsonArray();
            for (GameProfile profile : players.getSample()) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", profile.getId().toString());
                entry.addProperty("name", profile.getName());
                array.add(entry);
            }
            object.add("sample", array);
        }
        return object;
    }
}
