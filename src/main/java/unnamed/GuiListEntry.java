package unnamed;

/**
 * A list row that implements the GuiElement calls under the names drawEntry, mouseReleased (row out
 * of view), mousePressed and mouseDragged (button released).
 */
public interface GuiListEntry extends GuiElement {
    void drawEntry(int index, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean hovered);

    void mouseReleased(int index, int x, int y);

    boolean mousePressed(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY);

    void mouseDragged(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY);

    @Override
    default void drawTexturedRect(int index, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean hovered) {
        this.drawEntry(index, x, y, listWidth, slotHeight, mouseX, mouseY, hovered);
    }

    @Override
    default void drawRect(int index, int x, int y) {
        this.mouseReleased(index, x, y);
    }

    @Override
    default boolean isVisible(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
        return this.mousePressed(index, mouseX, mouseY, button, relativeX, relativeY);
    }

    @Override
    default void fillArea(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
        this.mouseDragged(index, mouseX, mouseY, button, relativeX, relativeY);
    }
}
