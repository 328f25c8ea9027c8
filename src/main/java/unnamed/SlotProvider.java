package unnamed;

/** What a DelegatingSlotList asks of its owner: the slots, their drawing and their clicks. */
public interface SlotProvider {
    int getSlotCount();

    void slotClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY);

    /** Whether the slot is drawn selected. */
    boolean isSlotVisible(int slotIndex);

    void drawBackground();

    void drawSlot(int slotIndex, int x, int y, int slotHeight, int mouseX, int mouseY);

    int getContentHeight();

    int getScrollBarX();
}
