package unnamed;

import com.mojang.authlib.GameProfile;

/**
 * A mob head or player head placed as a block: which kind of skull it is, how far it is turned
 * (in sixteenths of a turn, for a head standing on the floor) and, for a player head, whose head.
 */
public class TileEntitySkull extends TileEntity {
    private int skullType;
    private int rotation;
    private GameProfile ownerProfile;

    public int getSkullType() {
        return this.skullType;
    }

    public int getRotation() {
        return this.rotation;
    }

    public GameProfile getOwnerProfile() {
        return this.ownerProfile;
    }

    /**
     * The profile with what the session service adds to it (its textures); a profile without a
     * name is returned as it is.
     */
    public static GameProfile createProfile(GameProfile profile) {
        if (profile == null || profile.getName() == null || profile.getName().isEmpty()) {
            return profile;
        }
        return GameClient.getInstance().getSessionService().fillProfileProperties(profile, true);
    }
}
