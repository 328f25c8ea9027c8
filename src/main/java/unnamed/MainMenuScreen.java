package unnamed;

/**
 * The screen the client opens on: the main-menu background under the screen's buttons.
 */
public class MainMenuScreen extends Screen {
    @Override
    public void render(int x, int y, float pt) {
        MenuBackground.drawMainMenu();
        super.render(x, y, pt);
    }
}
