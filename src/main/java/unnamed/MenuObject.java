package unnamed;

/** One entry of the spectator menu: a name, a 16 by 16 icon, and what choosing it does. */
public interface MenuObject {
    /** Chooses the entry in the menu, for instance by opening a page of it. */
    void accept(Menu menu);

    ChatComponent getDisplayName();

    /** Draws the icon at (0, 0), its colours scaled by brightness, with the alpha 0..255. */
    void draw(float brightness, int alpha);

    /** Whether the entry can be chosen now. */
    boolean isAvailable();
}
