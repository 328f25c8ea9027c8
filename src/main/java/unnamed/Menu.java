package unnamed;

/** The spectator menu: it shows one page at a time, and choosing an entry may open another page. */
public class Menu {
    private MenuView view;

    public Menu(MenuView view) {
        this.view = view;
    }

    /** Shows the page in place of the current one. */
    public void selectView(MenuView view) {
        this.view = view;
    }
}
