/*
 * Shows the available mode names as a scrollable list and keeps the highlighted row in step with
 * the stored selection. The constructor loads the names, finds the stored one and scrolls it
 * toward the middle. A click on a new row, or a later click on the same row, stores that name,
 * saves it and asks the owning screen to refresh its settings.
 */
package unnamed;

import java.util.ArrayList;

class ModeList extends SlotList {

    final ModeSelectScreen owner;
    private int selectedIndex;
    /**
     * Raw list of name strings from ModeNames, replaced on each findSelectedIndex call; it is null
     * only until the constructor loads it.
     */
    private ArrayList entries;

    public ModeList(ModeSelectScreen owner, int viewportWidth, int viewportHeight, int y, int bottom, int itemHeight) {
        super(owner.getScreenWidth(), viewportWidth, viewportHeight, y, bottom, itemHeight);
        this.entries = null;
        this.lastUpdate = 0L;
        this.owner = owner;
        this.findSelectedIndex();
        this.scrollOffset = 0.0f;
        // Scroll so the selected entry starts out near the middle of the list.
        int selectedTop = this.selectedIndex * itemHeight;
        // With itemHeight 18, index 10 gives selectedTop 180, and a 100-pixel list gives
        // halfHeight 50, so the list scrolls by 130. Entries within the top half cause no scroll.
        int halfHeight = (bottom - y) / 2;
        if (selectedTop > halfHeight) {
            this.scrollBy(selectedTop - halfHeight);
        }
    }

    @Override
    public int getListWidth() {
        return this.width - 20;
    }

    public void findSelectedIndex() {
        int i;
        this.entries = ModeNames.getAll();
        this.selectedIndex = 0;
        int n = this.entries.size();
        for (i = 0; i < n; ++i) {
            if (!((String)this.entries.get(i)).equals(ModeNames.selectedName)) continue;
            this.selectedIndex = i;
            break;
        }
    }

    @Override
    protected int getSlotCount() {
        return this.entries.size();
    }

    @Override
    protected void slotClicked(int index, boolean doubleClick, int mouseX, int mouseY) {
        // Re-clicking the selected row is ignored unless lastClickTime has changed since the last
        // handled click.
        if (index != this.selectedIndex || this.lastClickTime != this.lastUpdate) {
            this.selectedIndex = index;
            this.lastUpdate = this.lastClickTime;
            ModeNames.setSelected((String)this.entries.get(index));
            ModeNames.save();
            this.owner.refreshSettings();
        }
    }

    @Override
    protected boolean isSelected(int index) {
        if (index == this.selectedIndex) {
            return true;
        }
        return false;
    }

    @Override
    protected int getScrollBarX() {
        return this.width - 6;
    }

    @Override
    protected int getContentHeight() {
        return this.getSlotCount() * 18;
    }

    @Override
    protected void drawBackground() {
    }

    @Override
    protected void drawSlot(int index, int x, int y, int slotHeight, int mouseX, int mouseY) {
        this.owner.drawString((String)this.entries.get(index), this.width / 2, y + 1, 0xFFFFFF);
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }
}
