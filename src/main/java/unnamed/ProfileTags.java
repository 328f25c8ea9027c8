package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

/** Reads and writes a player profile (its id and name) as a compound tag. */
public class ProfileTags {
    /** The profile the tag holds; null when it holds neither an id nor a name. */
    public static GameProfile readProfile(NbtCompound tag) {
        String name = tag.hasKey("Name", 8) ? tag.getString("Name") : null;
        UUID id = null;
        if (tag.hasKey("Id", 8)) {
            try {
                id = UUID.fromString(tag.getString("Id"));
            } catch (IllegalArgumentException e) {
                id = null;
            }
        }
        if (name == null && id == null) {
            return null;
        }
        return new GameProfile(id, name);
    }

    /** Writes the profile's name and id into the tag and returns the tag. */
    public static NbtCompound writeProfile(NbtCompound tag, GameProfile profile) {
        if (profile.getName() != null && !profile.getName().isEmpty()) {
            tag.setString("Name", profile.getName());
        }
        if (profile.getId() != null) {
            tag.setString("Id", profile.getId().toString());
        }
        return tag;
    }
}
