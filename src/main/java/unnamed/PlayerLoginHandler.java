/*
 * Extends the base login handling with a maximum of 10 players and special treatment of the server
 * owner's name. When the owner logs in, their entity is written into an NBT compound that getBot
 * then returns. A login under the owner's name is refused while a player with that name is already
 * present.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.net.SocketAddress;

public class PlayerLoginHandler
extends BaseHandler {
    private NbtCompound bot;

    public PlayerLoginHandler(GameServer server) {
        super(server);
        this.setMaxPlayers(10);
    }

    @Override
    protected void onLogin(TrackedEntity context) {
        // The owner gets a bot attached on login
        if (context.getUsername().equals(this.getGameServer().getOwnerName())) {
            // A fresh compound on each owner login replaces the previous snapshot.
            this.bot = new NbtCompound();
            context.writeEntityToNBT(this.bot);
        }
        super.onLogin(context);
    }

    @Override
    public String checkLogin(SocketAddress address, GameProfile profile) {
        // Here the owner name is matched ignoring case, whereas onLogin matches it exactly.
        if (profile.getName().equalsIgnoreCase(this.getGameServer().getOwnerName()) && this.getPlayerByName(profile.getName()) != null) {
            return "That name is already taken.";
        }
        return super.checkLogin(address, profile);
    }

    public GameServer getGameServer() {
        return (GameServer)super.getServer();
    }

    @Override
    public NbtCompound getBot() {
        // Null until the owner has logged in once.
        return this.bot;
    }

    @Override
    public GameServer getServer() {
        return this.getGameServer();
    }
}
