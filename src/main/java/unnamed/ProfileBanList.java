package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Collection;

/**
 * Profile list whose entries are keyed by the profile's UUID.
 */
public class ProfileBanList extends UserList {
    public ProfileBanList(File cacheFile) {
        super(cacheFile);
    }

    @Override
    protected CacheEntry parseProfile(JsonObject jsonObject) {
        return new ProfileBanEntry(jsonObject);
    }

    @Override
    public String[] getNames() {
        String[] names = new String[this.getEntries().size()];
        int index = 0;

        // The array is sized to the entry count and filled in iteration order.
        for(ProfileBanEntry entry : (Collection<ProfileBanEntry>) this.getEntries().values()) {
            names[index++] = ((GameProfile)entry.getValue()).getName();
        }

        return names;
    }

    /**
     * Entries are keyed by the UUID string, not the name.
     */
    protected String getKey(GameProfile profile) {
        return profile.getId().toString();
    }

    /**
     * Gets a GameProfile by a username.
     */
    public GameProfile getByName(String name) {
        // Linear scan. Names are matched ignoring case, and the first match wins. Returns null
        // when nothing matches.
        for(ProfileBanEntry entry : (Collection<ProfileBanEntry>) this.getEntries().values()) {
            if (name.equalsIgnoreCase(((GameProfile)entry.getValue()).getName())) {
                return (GameProfile)entry.getValue();
            }
        }
        return null;
    }

    @Override
    protected String getKey(Object key) {
        return this.getKey((GameProfile)key);
    }
}
