/*
 * A scrolling slot list that hands list-specific decisions to a SlotHandler: slot count, clicks,
 * selection state, background, slot drawing, content height and scroll bar position. The base
 * SlotList drives input and painting and calls these overrides, which forward straight to the
 * handler. Drag gestures and selection boxes also go to the handler. Width and mouse position are
 * exposed so callers can read the list's state.
 */
package unnamed;

import org.lwjgl.input.Mouse;

public class SlotListWrapper extends SlotList {
    /**
     * Receives every delegated call; it is set once in the constructor and never replaced.
     */
    private final SlotHandler handler;

    public SlotListWrapper(final SlotHandler handler, final int width, final int height, final int top, final int bottom, final int slotHeight) {
        super(GameClient.getClient(), width, height, top, bottom, slotHeight);
        this.handler = handler;
    }

    @Override
    protected int getSlotCount() {
        return this.handler.getSlotCount();
    }

    @Override
    protected void slotClicked(final int slot, final boolean doubleClick, final int mouseX, final int mouseY) {
        this.handler.slotClicked(slot, doubleClick, mouseX, mouseY);
    }

    @Override
    protected boolean isSelected(final int index) {
        return this.handler.isSelected(index);
    }

    @Override
    protected void drawBackground() {
        this.handler.drawBackground();
    }

    @Override
    protected void drawSlot(final int slot, final int x, final int y, final int height, final int mouseX, final int mouseY) {
        this.handler.drawSlot(slot, x, y, height, mouseX, mouseY);
    }

    public int getWidth() {
        return this.width;
    }

    public int getMouseY() {
        return this.mouseY;
    }

    public int getMouseX() {
        return this.mouseX;
    }

    @Override
    protected int getContentHeight() {
        return this.handler.getContentHeight();
    }

    @Override
    protected int getScrollBarX() {
        return this.handler.getScrollBarX();
    }

    @Override
    public void handleMouse() {
        super.handleMouse();
        // The base list handles the event first. The handler's drag selection runs only while
        // dragScale is positive and the event is a button press, and it receives the list bounds,
        // header height, scroll offset and slot height.
        if (this.dragScale > 0.0f && Mouse.getEventButtonState()) {
            this.handler.dragSelection(this.top, this.bottom, this.headerHeight, this.scrollOffset, this.slotHeight);
        }
    }

    public void drawSelectionBox(final int x, final int y, final int height, final Colors colors) {
        this.handler.drawHeader(x, y, height, colors);
    }

    /**
     * Slot i starts at top + i * slotHeight + headerHeight and is drawn slotHeight - 4 tall. For
     * example, top 40, slotHeight 36 and header 0 put slot 2 at y 112 with height 32.
     */
    @Override
    protected void drawSlots(final int left, final int top, final int mouseX, final int mouseY) {
        for (int count = this.getSlotCount(), i = 0; i < count; ++i) {
            final int y = top + i * this.slotHeight + this.headerHeight;
            final int height = this.slotHeight - 4;
            // A slot lying wholly below bottom or above top triggers onSlotOutOfView, and the loop
            // still goes on to its selection box and drawSlot call.
            if (y > this.bottom || y + height < this.top) {
                this.onSlotOutOfView(i, left, y);
            }
            // Drawn before the slot so the slot paints over it, and only when showSelection is on.
            if (this.showSelection && this.isSelected(i)) {
                this.drawSelectionBox(this.width, y, height, Colors.SELECTION);
            }
            this.drawSlot(i, left, y, height, mouseX, mouseY);
        }
    }
}
