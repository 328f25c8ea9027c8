/*
 * Represents an operator entry made of a player profile and an integer level. It is read from and
 * written to a JSON object with uuid, name and level properties, and the superclass writes its own
 * fields between name and level.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class OpEntry extends CacheEntry
{
    private final int level;

    public OpEntry(GameProfile playerProfile, int playerLevel)
    {
        super(playerProfile);
        this.level = playerLevel;
    }

    public OpEntry(JsonObject object)
    {
        super(parseProfile(object), object);
        // A missing level property gives level 0.
        this.level = object.has("level") ? object.get("level").getAsInt() : 0;
    }

    public int getLevel()
    {
        return this.level;
    }

    @Override
    protected void serialize(JsonObject object)
    {
        // With no profile this method writes nothing. An entry built from JSON whose uuid or name
        // was missing or unparsable therefore adds no properties here.
        if (this.getProfile() != null)
        {
            // A profile without an id is written with an empty uuid string.
            object.addProperty("uuid", ((GameProfile)this.getProfile()).getId() == null ? "" : ((GameProfile)this.getProfile()).getId().toString());
            object.addProperty("name", ((GameProfile)this.getProfile()).getName());
            super.serialize(object);
            object.addProperty("level", Integer.valueOf(this.level));
        }
    }

    private static GameProfile parseProfile(JsonObject object)
    {
        // Returns null when either key is missing or when the uuid text does not parse as a UUID.
        if (object.has("uuid") && object.has("name"))
        {
            String s = object.get("uuid").getAsString();
            UUID uuid;

            try
            {
                uuid = UUID.fromString(s);
            }
            catch (Throwable e)
            {
                return null;
            }

            return new GameProfile(uuid, object.get("name").getAsString());
        }
        else
        {
            return null;
        }
    }
}
