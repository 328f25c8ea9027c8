package unnamed;

import com.mojang.authlib.GameProfile;

/**
 * The players entry of a server's status: the player limit, how many are online, and a sample of
 * their profiles.
 */
public class StatusPlayers {

    private final int max;
    private final int online;
    private GameProfile[] sample;

    public StatusPlayers(int max, int online) {
        this.max = max;
        this.online = online;
    }

    public int getMax() {
        return this.max;
    }

    public int getCount() {
        return this.online;
    }

    public GameProfile[] getSample() {
        return this.sample;
    }

    public void setSample(GameProfile[] sample) {
        this.sample = sample;
    }
}
