/*
 * Draws the scrolling list of saved worlds for the owning screen and handles clicks on it. It
 * reads the world list, the selection index, the buttons, the date format and the labels directly
 * from the owner. A click stores the index on the owner and enables the four action buttons only
 * for an in-range index, and a double click also starts that world. Each row is 36 pixels high and
 * holds three text lines.
 */
package unnamed;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

class PlayerSlotList extends SlotList {
    final WorldSelectScreen owner;

    public PlayerSlotList(WorldSelectScreen owner, GameClient client) {
        // The row height of 36 passed here must match the multiplier in getContentHeight. The list
        // area starts at y=32 and ends 64 pixels above the screen bottom.
        super(client, owner.width, owner.height, 32, owner.height - 64, 36);
        this.owner = owner;
    }

    @Override
    protected int getSlotCount() {
        return this.owner.worlds.size();
    }

    @Override
    protected void slotClicked(int index, boolean doubleClick, int mouseX, int mouseY) {
        this.owner.selectedIndex = index;
        // A negative or past-the-end index leaves all four buttons disabled and blocks the
        // double-click start.
        boolean flag = this.owner.selectedIndex >= 0 && this.owner.selectedIndex < this.getSlotCount();
        this.owner.selectButton.enabled = flag;
        this.owner.deleteButton.enabled = flag;
        this.owner.renameButton.enabled = flag;
        this.owner.recreateButton.enabled = flag;
        if (doubleClick && flag) {
            this.owner.playWorld(index);
        }

    }

    @Override
    protected boolean isSelected(int index) {
        if (index == this.owner.selectedIndex) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected int getContentHeight() {
        // For example, 5 worlds give 5 * 36 = 180 pixels of scrollable content.
        return this.owner.worlds.size() * 36;
    }

    @Override
    protected void drawBackground() {
        this.owner.drawDefaultBackground();
    }

    @Override
    protected void drawSlot(int index, int x, int y, int slotHeight, int mouseX, int mouseY) {
        WorldSummary levelsummary = (WorldSummary)this.owner.worlds.get(index);
        String worldKey = levelsummary.getKey();
        // A null or empty key falls back to the default name plus a 1-based position, so row index
        // 2 shows the default name followed by " 3".
        if (StringUtils.isEmpty(worldKey)) {
            worldKey = this.owner.defaultWorldName + " " + (index + 1);
        }

        String worldName = levelsummary.getName();
        // The priority value is treated as epoch milliseconds and formatted with the owner's date
        // format inside parentheses.
        worldName = worldName + " (" + this.owner.dateFormat.format(new Date(levelsummary.getPriority()));
        worldName = worldName + ")";
        String s1 = "";
        if (levelsummary.isEnabled()) {
            s1 = this.owner.conversionNotice + " " + s1;
        } else {
            s1 = this.owner.gameModeNames[levelsummary.getCategory().getId()];
            if (levelsummary.isRare()) {
                // Hardcore replaces the game mode name rather than being added to it; cheats are
                // then appended after a comma.
                s1 = ChatColor.DARK_RED + Translations.translate("gameMode.hardcore") + ChatColor.RESET;
            }

            if (levelsummary.isUnique()) {
                s1 = s1 + ", " + Translations.translate("selectWorld.cheats");
            }
        }

        // The three lines sit at y+1, y+12 and y+22; the key is drawn in white (0xFFFFFF) and the
        // other two in gray (0x808080).
        this.owner.drawString(this.owner.textRenderer, worldKey, x + 2, y + 1, 16777215);
        this.owner.drawString(this.owner.textRenderer, worldName, x + 2, y + 12, 8421504);
        this.owner.drawString(this.owner.textRenderer, s1, x + 2, y + 12 + 10, 8421504);
    }
}
