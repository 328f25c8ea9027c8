/*
 * Abstract scrollable list of item statistics whose header has three clickable columns that
 * control sorting. A header click sets the pressed column in counter, plays a click sound and
 * calls setSortMode, which cycles the sort state and re-sorts items with comparator. drawHeader
 * highlights the pressed column only while mouse button 0 stays down, and marks the sorted column
 * and its direction. drawOverlay shows a tooltip with the hovered item's name or the hovered
 * column's label. Subclasses must assign items and comparator before the list is drawn, since
 * getSlotCount reads items directly.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.lwjgl.input.Mouse;

abstract class SortableSlotList extends SlotList {
	final StatsScreen owner;
	/**
	 * Index of the pressed header column, from 0 to 2, or -1 when none is pressed.
	 */
	protected int counter;
	protected List items;
	protected Comparator comparator;
	/**
	 * Sorted column from 0 to 2, or -1 for none; sortDirection is -1 or 1 while a column is
	 * sorted, and 0 after sorting is cleared.
	 */
	protected int sortMode;
	protected int sortDirection;

	
	protected SortableSlotList(StatsScreen screen, GameClient mc){
		// The list spans the screen, from y 32 down to height minus 64, with rows 20 pixels tall.
		super(mc, screen.width, screen.height, 32, screen.height-64, 20);
		counter = -1;
		sortMode = -1;
		owner = screen;
		setShowSelectionBox(false);
		setHeader(true, 20);
	}

	@Override
	protected final int getSlotCount() {
		return items.size();
	}

	@Override
	protected boolean isSelected(int index) {
		return false;
	}

	@Override
	protected void slotClicked(int index, boolean doubleClick, int mouseX, int mouseY) {
	}

	@Override
	protected void drawBackground() {
		owner.drawDefaultBackground();
	}

	@Override
	protected void drawHeader(int x, int y, Tessellator drawContext) {
		// Clears the pressed state once the left button is released, so the highlight lasts only
		// while it is held.
		if(!Mouse.isButtonDown(0)) {
			counter = -1;
		}
		
		if (this.counter == 0) {
			owner.drawRect(x + 115 - 18, y + 1, 0, 0 );
		} else {
			owner.drawRect(x + 115 - 18, y + 1, 0, 18);
		}

		if (this.counter == 1) {
			owner.drawRect( x + 165 - 18, y + 1, 0, 0);
		} else {
			owner.drawRect(x + 165 - 18, y + 1, 0, 18);
		}

		if (this.counter == 2) {
			owner.drawRect(x + 215 - 18, y + 1, 0, 0);
		} else {
			owner.drawRect(x + 215 - 18, y + 1, 0, 18);
		}

		// The marker x offsets 79, 129 and 179 match the left edges of the click ranges in
		// headerClicked.
		if (this.sortMode != -1) {
			int marginX = 79;
			int marginY = 18;
			if (this.sortMode == 1) {
				marginX = 129;
			} else if (this.sortMode == 2) {
				marginX = 179;
			}
			if (this.sortDirection == 1) {
				marginY = 36;
			}
			owner.drawRect( x + marginX, y + 1, marginY, 0);
		}

	}

	@Override
	protected void headerClicked(int mouseX, int mouseY) {
		this.counter = -1;
		// mouseX is compared against offsets from the header's left edge; each range is 36 pixels
		// wide and ends at 115, 165 or 215.
		if (mouseX >= 79 && mouseX < 115) {
			this.counter = 0;
		} else if (mouseX >= 129 && mouseX < 165) {
			this.counter = 1;
		} else if (mouseX >= 179 && mouseX < 215) {
			this.counter = 2;
		}
		if (this.counter >= 0) {
			this.setSortMode(this.counter);
			this.context.getSoundManager().play(SoundUtil.create(new ResourceLocation("gui.button.press"), 1.0F));
		}

	}

	protected final ItemStatistic getItem(int index) {
		return (ItemStatistic) this.items.get(index);
	}

	protected abstract String getButtonLabel(int index);

	protected void drawEntry(Statistic entry, int x, int y, boolean isSelected) {
		if (entry != null) {
			// Right-aligns the text so it ends at x, and draws "-" when there is no statistic.
			String s = entry.getText(owner.stats.readStat(entry));
			owner.drawString(owner.fontRenderer, s, x - owner.fontRenderer.getStringWidth(s), y + 5,
					isSelected ? 0xFFFFFF : 0x909090);
		} else {
			String s = "-";
			owner.drawString(owner.fontRenderer, s, x - owner.fontRenderer.getStringWidth(s), y + 5,
					isSelected ? 0xFFFFFF : 0x909090);
		}
	}

	@Override
	protected void drawOverlay(int mouseX, int mouseY) {
		if (mouseY >= this.top && mouseY <= this.bottom) {
			int itemIndex = this.getSlotIndexAt(mouseX, mouseY);
			// For width 320, listX is 52, so only mouseX from 92 to 112 shows an item tooltip.
			int listX = this.width / 2 - 92 - 16;
			String s;
			if (itemIndex >= 0) {
				if (mouseX < listX + 40 || mouseX > listX + 40 + 20) {
					return;
				}

				this.drawEntryName(this.getItem(itemIndex), mouseX, mouseY);
			} else {
				// A negative index means the cursor is over the header, where each column label
				// zone is 18 pixels wide and includes both ends.
				s = "";
				String s1;
				if (mouseX >= listX + 115 - 18  && mouseX <= listX + 115) {
					s1 = this.getButtonLabel(0);
				} else if (mouseX >= listX + 165 - 18 && mouseX <= listX + 165) {
					s1 = this.getButtonLabel(1);
				} else {
					if (mouseX < listX + 215 - 18 || mouseX > listX + 215) {
						return;
					}

					s1 = this.getButtonLabel(2);
				}
				s1 = I18n.translate(s1);
				s = String.valueOf(s1).trim();
				if (s.length() > 0) {
					int textX = mouseX + 12;
					int textY = mouseY - 12;
					int textWidth = this.owner.fontRenderer.getStringWidth(s);
					// The tooltip sits 12 pixels right of and above the cursor, on a gradient box
					// with 3 pixels of padding.
					this.owner.drawGradient(textX - 3, textY - 3, textX + textWidth + 3, textY + 8 + 3, -1073741824, -1073741824);
					this.owner.fontRenderer.drawString(s, (float)textX, (float)textY, -1);
				}
			}
		}
		}

	protected void drawEntryName(ItemStatistic entry, int mouseX, int mouseY) {
		if (entry != null) {
			Item info = entry.getInfo();
			ItemStack entryKey = new ItemStack(info);
			String key = entryKey.getUnlocalizedName();
			// Builds the translation key from the item's unlocalized name plus ".name".
			key = key + ".name";
			key = I18n.translate(key);

			key = String.valueOf(key).trim();
			if (key.length() > 0) {
				int textX = mouseX + 12;
				int textY = mouseY - 12;
				int textWidth = this.owner.fontRenderer.getStringWidth(key);
				this.owner.drawGradient(textX - 3, textY - 3, textX + textWidth + 3, textY + 8 + 3, -1073741824, -1073741824);
				this.owner.fontRenderer.drawString(key, (float)textX, (float)textY, -1);
			}
		}

	}

	protected void setSortMode(int mode) {
		// Clicking one column three times moves the state from (mode 1, direction -1) to (1, 1)
		// and then to (-1, 0).
		if (mode != this.sortMode) {
			this.sortMode = mode;
			this.sortDirection = -1;
		} else if (this.sortDirection == -1) {
			this.sortDirection = 1;
		} else {
			this.sortMode = -1;
			this.sortDirection = 0;
		}

		// The list is re-sorted after every change, including when sorting is cleared.
		Collections.sort(this.items, this.comparator);
	}

}
