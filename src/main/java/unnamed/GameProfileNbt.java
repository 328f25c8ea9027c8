/*
 * Converts a GameProfile to and from an NBT compound. The compound holds an optional Name string,
 * an optional Id string in UUID form, and a Properties compound that maps each property name to a
 * list of compounds. Each of those compounds has a Value and an optional Signature. writeProfile
 * writes the same keys that readProfile looks for.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.Iterator;
import java.util.UUID;

public final class GameProfileNbt {
    public static GameProfile readProfile(NbtCompound tag) {
        String name = null;
        String id = null;
        if (tag.contains("Name", 8)) {
            name = tag.getString("Name");
        }

        if (tag.contains("Id", 8)) {
            id = tag.getString("Id");
        }

        // A tag with neither a non-empty name nor a non-empty id gives null instead of a profile.
        if (!StringUtil.isEmpty(name) || !StringUtil.isEmpty(id)) {

            UUID uuid;
            // A missing or malformed id makes fromString throw; the catch keeps the name and
            // leaves the id null.
            try {
                uuid = UUID.fromString(id);
            } catch (Throwable e) {
                uuid = null;
            }

            GameProfile profile = new GameProfile(uuid, name);
            if (tag.contains("Properties", 10)) {
                NbtCompound properties = tag.getCompound("Properties");
                Iterator keys = properties.getKeys().iterator();

                while (true) {
                    if (!keys.hasNext()) {
                        break;
                    }

                    String key = (String) keys.next();
                    // Each key's list is read as compounds (type 10), and an entry with no
                    // Signature string becomes an unsigned property.
                    ListTag list = properties.getList(key, 10);

                    for (int i = 0; i < list.size(); ++i) {
                        NbtCompound entry = list.getCompound(i);
                        String value = entry.getString("Value");
                        if (entry.contains("Signature", 8)) {
                            profile.getProperties().put(key, new Property(key, value, entry.getString("Signature")));
                        } else {
                            profile.getProperties().put(key, new Property(key, value));
                        }
                    }
                }
            }

            return profile;
        } else {

            return null;
        }
    }

    public static NbtCompound writeProfile(NbtCompound tag, GameProfile profile) {
        // Empty names and null ids are left out, to match the checks in readProfile.
        if (!StringUtil.isEmpty(profile.getName())) {
            tag.putString("Name", profile.getName());
        }

        if (profile.getId() != null) {
            tag.putString("Id", profile.getId().toString());
        }

        // No Properties compound is written when the profile has no properties. Otherwise every
        // value under a name goes into that name's list, with a Signature only when the property
        // is signed.
        if (!profile.getProperties().isEmpty()) {
            NbtCompound properties = new NbtCompound();
            Iterator keys = profile.getProperties().keySet().iterator();

            while (true) {
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    ListTag list = new ListTag();
                    Iterator values = profile.getProperties().get(key).iterator();

                    while (values.hasNext()) {
                        Property property = (Property) values.next();
                        NbtCompound entry = new NbtCompound();
                        entry.putString("Value", property.getValue());
                        if (property.hasSignature()) {
                            entry.putString("Signature", property.getSignature());
                        }

                        list.add(entry);
                    }

                    properties.put(key, list);
                }

                tag.put("Properties", properties);
                break;
            }
        }

        return tag;
    }
}
