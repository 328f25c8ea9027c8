package unnamed;

import com.mojang.authlib.GameProfile;

/**
 * The players entry of a server's status: the player limit, how many are online, and a sample of
 * their profiles; the status code reads the count and the sample under these names.
 */
public class StatusPlayers extends ServerPlayers {

    public StatusPlayers(int max, int online) {
        super(max, online);
    }

    public int getCount() {
        return getOnline();
    }

    public GameProfile[] getSample() {
        return getPlayers();
    }

    public void setSample(GameProfile[] sample) {
        setPlayers(sample);
    }
}
