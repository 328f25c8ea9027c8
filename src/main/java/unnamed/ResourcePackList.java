/*
 * An abstract scrolling slot list backed by the list passed in. Subclasses supply only the title.
 * The slot count and every slot lookup read that list directly, so later changes to it show up in
 * the list.
 */
package unnamed;

import java.util.List;

public abstract class ResourcePackList extends SlotListBase {
	protected final GameClient gameClient;
	protected final List resourcePacks;

	public ResourcePackList(GameClient mcIn, int width, int height, List resourcePacks) {
		super(mcIn, width, height, 32, height - 55 + 4, 36);
		this.gameClient = mcIn;
		this.resourcePacks = resourcePacks;
		this.scrollClamped = false;
		// The header is 1.5 font heights tall, truncated by the int cast. For example, a font
		// height of 9 gives 13.
		this.setHeader(true, (int) ((float) gameClient.fontRenderer.fontHeight * 1.5F));
	}

	@Override
	protected void drawHeader(int x, int y, Tessellator context) {
		// The title gets underline and bold codes. It is centred by subtracting half its measured
		// pixel width, and Math.min keeps it from drawing below top + 3.
		String s = ChatColor.UNDERLINE + "" + ChatColor.BOLD + this.getTitle();
		this.gameClient.fontRenderer.drawString(s, x + this.width / 2 - this.gameClient.fontRenderer.getStringWidth(s) / 2,
				Math.min(this.top + 3, y), 16777215);
	}

	protected abstract String getTitle();

	public List getResourcePacks() {
		return this.resourcePacks;
	}

	@Override
	protected int getSlotCount() {
		return this.getResourcePacks().size();
	}

	public ResourcePackListEntry getEntry(int index) {
		// The cast is unchecked, so every element of the list must be a ResourcePackListEntry.
		return (ResourcePackListEntry) this.getResourcePacks().get(index);
	}

	@Override
	public int getListWidth() {
		return this.width;
	}

	@Override
	protected int getScrollBarX() {
		return this.right - 6;
	}

	@Override
	public GuiElement getSlot(int version) {
		return this.getEntry(version);
	}
}
