/*
 * A cache entry for a GameProfile that is saved as "uuid" and "name" JSON keys, plus whatever the
 * superclass writes. parseProfile rebuilds the profile when reading and returns null if a key is
 * missing or the uuid will not parse.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class SkullProfile extends CacheEntry {
   public SkullProfile(GameProfile profile) {
      super(profile);
   }

   public SkullProfile(JsonObject json) {
      // The profile may be null here, and the raw JSON is handed to the superclass too.
      super(parseProfile(json), json);
   }

   @Override
   protected void writeJson(JsonObject out) {
      // With no profile nothing is written, including the superclass fields.
      if (this.getProfile() != null) {
         // A null id is saved as an empty string, which UUID.fromString rejects when read back, so
         // that entry loads with a null profile.
         out.addProperty(
            "uuid", ((GameProfile)this.getProfile()).getId() == null ? "" : ((GameProfile)this.getProfile()).getId().toString()
         );
         out.addProperty("name", ((GameProfile)this.getProfile()).getName());
         super.writeJson(out);
      }
   }

   private static GameProfile parseProfile(JsonObject json) {
      if (!json.has("uuid") || !json.has("name")) {
         return null;
      } else {
         String uuid = json.get("uuid").getAsString();

         UUID id;
         try {
            id = UUID.fromString(uuid);
         } catch (Throwable e) {
            return null;
         }

         return new GameProfile(id, json.get("name").getAsString());
      }
   }
}
