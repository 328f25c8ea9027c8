/*
 * Draws a "scanning" status row: a localized label centered across the current screen, with an
 * animated line of three dots beneath it. The other interface methods do nothing, and isVisible
 * always reports false.
 */
package unnamed;

public class LanScanningElement implements GuiElement
{
    private final GameClient screen;

    public LanScanningElement()
    {
        this.screen = GameClient.getInstance();
    }

    @Override
    public void drawTexturedRect(int x, int y, int top, int width, int height, int u, int v, boolean arg)
    {
    	// Text y sits half a font height above the row's middle, so label and dots straddle it.
    	int j = top + height / 2 - this.screen.fontRenderer.fontHeight / 2;

        // 16777215 is 0xFFFFFF, white text.
        this.screen.fontRenderer.drawString(I18n.format("lanServer.scanning"), this.screen.currentScreen.width / 2 - this.screen.fontRenderer.getStringWidth(I18n.format("lanServer.scanning")) / 2, j, 16777215);
        String dots;

        // Cycles the highlighted dot every 300 ms
        switch ((int)(GameClient.getSystemTime() / 300L % 4L))
        {
        default:
        case 0:
            dots = "O o o";
            break;

        case 1:
        // Sharing this case between 1 and 3 makes the big dot bounce back and forth; e.g. 900 ms
        // gives 3, the middle dot.
        case 3:
            dots = "o O o";
            break;

        case 2:
            dots = "o o O";
        }

        // Drawn one font height below the label in gray (0x808080).
        this.screen.fontRenderer.drawString(dots, this.screen.currentScreen.width / 2 - this.screen.fontRenderer.getStringWidth(dots) / 2, j + this.screen.fontRenderer.fontHeight, 8421504);
    }

    @Override
    public void drawRect(int left, int top, int right)
    {
    }

    @Override
    public boolean isVisible(int x, int y, int top, int minX, int maxX, int minY)
    {
        return false;
    }

    @Override
    public void fillArea(int left, int top, int width, int right, int s2, int s)
    {
    }
}
