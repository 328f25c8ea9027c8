package unnamed;

import com.mojang.authlib.GameProfile;

/** Another player as this client sees it: moved to where the server says it is. */
public class RemotePlayer extends AbstractClientPlayer {

    public RemotePlayer(World world, GameProfile profile) {
        super(world, profile);
    }

    /** Puts the player at the position and angles the server reports. */
    public void setTargetState(double x, double y, double z, float yaw, float pitch) {
        this.setLocationAndAngles(x, y, z, yaw, pitch);
    }
}
