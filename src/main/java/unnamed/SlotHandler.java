package unnamed;

public class SlotHandler {

    private final SlotListHandler handler;

    /**
     * This list is handed to the handler before its own constructor finishes, so subclass fields
     * are still unset then.
     */
    public SlotHandler(int widthIn, int heightIn, int topIn, int bottomIn, int slotHeightIn) {
        this.handler = new SlotListHandler(this, widthIn, heightIn, topIn, bottomIn, slotHeightIn);
    }

    public void drawScreen(int mouseXIn, int mouseYIn, float partialTicks) {
        this.handler.drawScreen(mouseXIn, mouseYIn, partialTicks);
    }

    public int getSlotCount() {
        return this.handler.getSlotCount();
    }

    public int getMaxHealth() {
        return this.handler.getMaxHealth();
    }

    public int getLevel() {
        return this.handler.getLevel();
    }

    /**
     * Does nothing by default; the six-argument overload calls this with SlotStyle.DEFAULT.
     */
    protected void drawSlot(int slotIndex, int xPos, int yPos, int heightIn, SlotStyle slotIn, int mouseXIn, int mouseYIn) {
    }

    // Draws the slot with the default style.
    public void drawSlot(int slotIndex, int xPos, int yPos, int heightIn, int mouseXIn, int mouseYIn) {
        this.drawSlot(slotIndex, xPos, yPos, heightIn, SlotStyle.DEFAULT, mouseXIn, mouseYIn);
    }

    public int getHeaderHeight() {
        return 0;
    }

    public void slotClicked(int slotIndex, boolean isDoubleClick, int mouseXIn, int mouseYIn) {

    }

    /**
     * This base class never reports a slot as selected.
     */
    public boolean isSelected(int slotIndex) {
        return false;
    }

    public void clearSelection() {

    }

    public int getOffset() {
        return 0;
    }

    public int getSize() {
        // Integer division: 10 slots gives 10 / 2 + 124 = 129, and 11 slots also gives 129.
        return this.handler.getSlotCount() / 2 + 124;
    }

    public void getContentHeight() {
        this.handler.getContentHeight();
    }

    public void setLevel(int xIn) {
        this.handler.setLevel(xIn);
    }

    public int handleMouse() {
        return this.handler.handleMouse();
    }

    protected void drawSelection(int mouseXIn, int mouseYIn, int x, int y) {
    }
}
