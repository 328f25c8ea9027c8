/*
 * Holds a server's maximum and online player counts, fixed at construction, plus an optional array
 * of player profiles that stays null until setPlayers is called.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

public class ServerPlayers {
    private final int max;
    private final int online;
    private GameProfile[] players;

    public ServerPlayers(int max, int online) {
        this.max = max;
        this.online = online;
    }

    public int getMax() {
        return this.max;
    }

    public int getOnline() {
        return this.online;
    }

    public GameProfile[] getPlayers() {
        return this.players;
    }

    public void setPlayers(GameProfile[] players) {
        this.players = players;
    }
}
