/*
 * Supplies a menu view with a fixed title and two teleport pages, created once in the constructor.
 * getEntries returns the live list, so callers that change it change this view.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class ResourcePackController implements MenuView {
	
	private final List entries = Lists.newArrayList();

	public ResourcePackController() {
		// The player page comes first, then the team page.
		this.entries.add(new PlayerTeleportPage());
		this.entries.add(new TeamTeleportPage());
	}
	
	@Override
	public List getEntries() {
		return entries;
	}

	@Override
	public ChatComponent getTitle() {
		return new TextComponent("Press a key to select a command, and again to use it.");
	}
}
