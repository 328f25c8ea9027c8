/*
 * A resource pack list whose header shows the translated title for the available-packs key.
 * Scrolling, slot lookup and header drawing all come from ResourcePackList.
 */
package unnamed;

import java.util.List;

public class AvailableResourcePackList extends ResourcePackList {

	public AvailableResourcePackList(GameClient mcIn, int width, int height, List resourcePacks) {
		super(mcIn, width, height, resourcePacks);
	}

	@Override
	protected String getTitle() {
		return Translator.translate("resourcePack.available.title");
	}
}
