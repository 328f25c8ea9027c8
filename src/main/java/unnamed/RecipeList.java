package unnamed;

import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;

/**
 * A {@link SlotList} of recipe categories, grouped under header entries.
 */
public class RecipeList extends SlotListBase {

	final ParentScreen parent;
	final GameClient mc;

	/**
	 * The header and recipe entries shown in the list.
	 */
	private final GuiListEntry[] entries;

	/**
	 * The widest translated entry name in pixels.
	 */
	int maxEntryWidth = 0;

	/**
	 * Prepares the recipe list.
	 *
	 * @param parent The parent screen.
	 * @param mc     The game client.
	 */
	public RecipeList(final ParentScreen parent, final GameClient mc) {
		// Rows are 20 pixels high, from 63 down to 32 above the bottom.
		super(mc, parent.width, parent.height, 63, parent.height - 32, 20);
		this.parent = parent;
		this.mc = mc;
		// Sorting a clone leaves the settings array in its original order.
		final KeyBinding[] recipeCategories = ArrayUtils.clone(mc.gameSettings.keyBindings);

		// Room for every category plus one header per category name
		this.entries = new GuiListEntry[recipeCategories.length + KeyBinding.getNames().size()];
		// A header is added whenever a key differs from the previous one. Sorting must keep equal
		// keys together, or a key gets several headers.
		Arrays.sort(recipeCategories);
		int i = 0;
		String lastName = null;

		for (KeyBinding recipeCategory : recipeCategories) {
			final String name = recipeCategory.getKey();

			// If a new category has been found, add a header entry.
			if (!name.equals(lastName)) {
				lastName = name;
				this.entries[i++] = new CategoryHeaderEntry(this, name);
			}

			// Only category names count toward the width; header text does not.
			final int maxWidth = mc.fontRenderer.getStringWidth(I18n.format(recipeCategory.getName()));
			if (maxWidth > this.maxEntryWidth) {
				this.maxEntryWidth = maxWidth;
			}

			// Add a regular entry
			this.entries[i++] = new RecipeEntry(this, recipeCategory, null);
		}
	}

	@Override
	protected int getSlotCount() {
		return this.entries.length;
	}

	@Override
	public GuiListEntry getSlot(int index) {
		return this.entries[index];
	}

	@Override
	protected int getScrollBarX() {
		return super.getScrollBarX() + 15;
	}

	@Override
	public int getListWidth() {
		return super.getListWidth() + 32;
	}
}
