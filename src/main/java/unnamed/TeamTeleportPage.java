/*
 * Spectator menu page that lists one entry per scoreboard team and lets the player pick a team to
 * teleport to. The team entries are built once, when the page is created, from the current world's
 * scoreboard. Choosing the page opens it as the menu's view, and the page counts as available only
 * when at least one team entry is.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class TeamTeleportPage implements MenuView, MenuObject {
    private final List entries = Lists.newArrayList();

    /**
     * Teams added to the scoreboard after construction do not appear until a new page is created.
     */
    public TeamTeleportPage() {
        Iterator<Team> iterator = ((Collection<Team>) GameClient.getInstance().world.getScoreboard().getTeams()).iterator();

        while (iterator.hasNext()) {
            Team team = iterator.next();
            this.entries.add(new TeamEntry(this, team));
        }
    }

    @Override
    public List getEntries() {
        return this.entries;
    }

    @Override
    public ChatComponent getTitle() {
        return new TextComponent("Select a team to teleport to");
    }

    @Override
    public void accept(Menu menu) {
        // The page is itself the view, so selecting it shows its own entries and title.
        menu.selectView(this);
    }

    @Override
    public ChatComponent getDisplayName() {
        return new TextComponent("Teleport to team member");
    }

    @Override
    public void draw(float brightness, int alpha) {
        GameClient.getInstance().getTextureManager().bindTexture(SpectatorGui.WIDGETS_TEXTURE);
        // The icon is the 16x16 cell at u=16, v=0 of the 256x256 widgets texture.
        Gui.drawTexturedRect(0, 0, 16.0F, 0.0F, 16, 16, 256.0F, 256.0F);
    }

    @Override
    public boolean isAvailable() {
        // Returns true at the first available entry; with no teams, or no team that has a known
        // member, it returns false.
        Iterator iterator = this.entries.iterator();

        MenuObject entry;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            entry = (MenuObject) iterator.next();
        } while(!entry.isAvailable());

        return true;
    }
}
