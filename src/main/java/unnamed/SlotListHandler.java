package unnamed;

/**
 * The scrolling list a SlotHandler is drawn through: a DelegatingSlotList that asks the handler
 * for its slots (getHeaderHeight is their count, getOffset their height, getSize the scroll bar's
 * x, clearSelection draws the background). Its getters read the list back under the handler's
 * names: getSlotCount its width, getMaxHealth and getLevel the mouse's y and x, handleMouse the
 * scroll offset; getContentHeight handles the mouse and setLevel scrolls.
 */
public class SlotListHandler {
    private final DelegatingSlotList list;

    public SlotListHandler(SlotHandler owner, int width, int height, int top, int bottom, int slotHeight) {
        this.list = new DelegatingSlotList(new SlotProvider() {
            public int getSlotCount() {
                return owner.getHeaderHeight();
            }

            public void slotClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY) {
                owner.slotClicked(slotIndex, isDoubleClick, mouseX, mouseY);
            }

            public boolean isSlotVisible(int slotIndex) {
                return owner.isSelected(slotIndex);
            }

            public void drawBackground() {
                owner.clearSelection();
            }

            public void drawSlot(int slotIndex, int x, int y, int slotHeight, int mouseX, int mouseY) {
                owner.drawSlot(slotIndex, x, y, slotHeight, mouseX, mouseY);
            }

            public int getContentHeight() {
                return owner.getOffset();
            }

            public int getScrollBarX() {
                return owner.getSize();
            }
        }, width, height, top, bottom, slotHeight);
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.list.drawScreen(mouseX, mouseY, partialTicks);
    }

    public int getSlotCount() {
        return this.list.getStartIndex();
    }

    public int getMaxHealth() {
        return this.list.getStartOffset();
    }

    public int getLevel() {
        return this.list.getBoundsHeight();
    }

    public void getContentHeight() {
        this.list.handleMouse();
    }

    public void setLevel(int amount) {
        this.list.scrollBy(amount);
    }

    public int handleMouse() {
        return this.list.getScrollOffset();
    }
}
