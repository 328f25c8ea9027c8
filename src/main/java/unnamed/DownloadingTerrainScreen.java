/*
 * Screen shown while terrain downloads: it ignores key presses, clears its buttons on each
 * updateScreen, draws a centred translated message and does not pause the game.
 */
package unnamed;

public class DownloadingTerrainScreen
  extends ParentScreen
{
  private ClientConnection context;
  private int tickCounter;
  
  public DownloadingTerrainScreen(ClientConnection context)
  {
    this.context = context;
  }
  
  @Override
  protected void keyTyped(char typedChar, int keyCode) {}
  
  @Override
  public void updateScreen()
  {
    buttons.clear();
  }
  
  @Override
  public void updateTabs()
  {
    tickCounter += 1;
    // Sends a new Region packet on every 20th call, that is, at counts 20, 40, 60 and so on.
    if (tickCounter % 20 == 0) {
      context.sendPacket(new Region());
    }
  }
  
  @Override
  public void drawScreen(int mouseX, int mouseY, float partialTicks)
  {
    drawBackground(0);
    drawCenteredString(fontRenderer, Translator.format("multiplayer.downloadingTerrain"), width / 2, height / 2 - 50, 16777215);
    super.drawScreen(mouseX, mouseY, partialTicks);
  }
  
  @Override
  public boolean doesGuiPauseGame()
  {
    return false;
  }
}
