package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class ResourcePackController implements ListContainer {
	
	/**
	 * Returned as is, so callers share and can change this list.
	 */
	private final List entries = Lists.newArrayList();

	public ResourcePackController() {
		// Spacer comes first, then the text entry.
		this.entries.add(new SpacerEntry());
		this.entries.add(new TextEntry());
	}
	
	@Override
	public List getEntries() {
		return entries;
	}

	@Override
	public ChatComponent getHint() {
		return new TextComponent("Press a key to select a command, and again to use it.");
	}
}
