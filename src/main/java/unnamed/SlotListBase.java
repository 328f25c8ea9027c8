/*
 * A slot list that hands drawing and mouse input to a GuiElement for each slot, supplied by
 * subclasses through getSlot. Clicks, selection and background do nothing here. mousePressed and
 * mouseReleased turn the mouse position into coordinates relative to a slot's top-left corner. A
 * press that a slot accepts disables the list until the next release re-enables it.
 */
package unnamed;

public abstract class SlotListBase extends SlotList {

    public SlotListBase(GameClient gameClient, int screenWidth, int screenHeight, int top, int bottom, int slotHeight) {
        super(gameClient, screenWidth, screenHeight, top, bottom, slotHeight);
    }

    @Override
    protected void slotClicked(int slot, boolean doubleClick, int mouseX, int mouseY) {
    }

    @Override
    protected boolean isSelected(int slot) {
        return false;
    }

    @Override
    protected void drawBackground() {

    }

    @Override
    protected void drawSlot(int index, int rightEdge, int centerX, int top, int mouseX, int mouseY) {
        // The last argument is true only for the slot under the mouse.
        getSlot(index).drawTexturedRect(index, rightEdge, centerX, getListWidth(), top, mouseX, mouseY, getSlotIndexAt(mouseX, mouseY) == index);
    }

    @Override
    protected void onSlotOutOfView(int index, int centerX, int centerY) {
        getSlot(index).drawRect(index, centerX, centerY);
    }

    public boolean mousePressed(int mouseX, int mouseY, int button) {
        if (isMouseInside(mouseY)) {
            int index = getSlotIndexAt(mouseX, mouseY);
            if (index >= 0) {
                // Example: left 0, width 200 and list width 220 give 0 + 100 - 110 + 2 = -8.
                int left = this.left + width / 2 - getListWidth() / 2 + 2;
                // The slot's top moves up by the scroll offset and down one slotHeight per index.
                int top = this.top + 4 - getScrollOffset() + index * slotHeight + headerHeight;
                if (getSlot(index).isVisible(index, mouseX, mouseY, button, mouseX - left, mouseY - top)) {
                    setEnabled(false);
                    return true;
                }
            }
        }

        return false;
    }

    public boolean mouseReleased(int mouseX, int mouseY, int button) {
        // Every slot gets the release, not only the one pressed, each with coordinates relative to
        // its own top-left corner.
        for (int i = 0; i < getSlotCount(); ++i) {
            int left = this.left + width / 2 - getListWidth() / 2 + 2;
            int top = this.top + 4 - getScrollOffset() + i * slotHeight + headerHeight;
            getSlot(i).fillArea(i, mouseX, mouseY, button, mouseX - left, mouseY - top);
        }
        setEnabled(true);
        // Returns false even after re-enabling the list.
        return false;
    }

    public abstract GuiElement getSlot(int i);
}
