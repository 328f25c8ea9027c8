package unnamed;

/**
 * One row of a slot list that draws itself and takes its own clicks (see SlotListBase). The list
 * passes the slot's index first; mouse positions relative to the slot come last.
 */
public interface GuiElement {
    /** Draws the row at (x, y), listWidth wide and slotHeight high; hovered when the mouse is over it. */
    void drawTexturedRect(int index, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean hovered);

    /** Called for a row scrolled out of view. */
    void drawRect(int index, int x, int y);

    /** A press on the row; true when the row took it. */
    boolean isVisible(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY);

    /** The mouse button was released; every row hears it. */
    void fillArea(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY);
}
