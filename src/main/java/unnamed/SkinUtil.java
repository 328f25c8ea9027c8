package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

/** Picks the id a player's default skin is chosen by. */
public class SkinUtil {
    /** The profile's id, or, for a profile with only a name, the id an offline player of that name has. */
    public static UUID getSkinType(GameProfile profile) {
        UUID id = profile.getId();
        return id != null ? id : Player.getOfflineUUID(profile.getName());
    }
}
