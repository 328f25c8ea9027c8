package unnamed;

import java.util.List;

/** A spectator-menu page of players to teleport to, one entry each. */
public class PlayerListView implements MenuView {
    private final List<PlayerListEntry> players;

    public PlayerListView(List<PlayerListEntry> players) {
        this.players = players;
    }

    @Override
    public List getEntries() {
        return this.players;
    }

    @Override
    public ChatComponent getTitle() {
        return new TextComponent("Select a player to teleport to");
    }
}
