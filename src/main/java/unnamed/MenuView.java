package unnamed;

import java.util.List;

/** A page of the spectator menu: its entries (MenuObjects) and its title. */
public interface MenuView {
    List getEntries();

    ChatComponent getTitle();
}
