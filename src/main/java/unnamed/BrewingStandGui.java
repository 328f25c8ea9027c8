/*
 * Draws a container screen for a CraftingInventory paired with the player's inventory. The
 * constructor wraps both in an InventoryContainer for the superclass and keeps them for drawing.
 * The foreground writes each inventory's title. The background draws the panel texture, then two
 * overlays driven by field 0 of the crafting inventory.
 */
package unnamed;

public class BrewingStandGui
  extends ContainerScreen
{
  private static final ResourceLocation tabsTexture = new ResourceLocation("textures/gui/container/brewing_stand.png");
  private final PlayerInventory inventory;
  private CraftingInventory tab;
  
  public BrewingStandGui(PlayerInventory inventoryPlayerIn, CraftingInventory tabBrewingStand)
  {
    super(new InventoryContainer(inventoryPlayerIn, tabBrewingStand));
    inventory = inventoryPlayerIn;
    tab = tabBrewingStand;
  }
  
  @Override
  protected void drawGuiForeground(int mouseX, int mouseY)
  {
    String s = tab.getSurfaceBlock().getUnformattedText();
    // Centres the title by starting half its pixel width left of the panel's midpoint.
    fontRenderer.drawString(s, xSize / 2 - fontRenderer.getStringWidth(s) / 2, 6, 4210752);
    fontRenderer.drawString(inventory.getSurfaceBlock().getUnformattedText(), 8, ySize - 96 + 2, 4210752);
  }
  
  @Override
  protected void drawGuiBackground(float partialTicks, int mouseX, int mouseY)
  {
    GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
    mc.getTextureManager().bindTexture(tabsTexture);
    int i = (width - xSize) / 2;
    int j = (height - ySize) / 2;
    drawTexturedModalRect(i, j, 0, 0, xSize, ySize);
    int k = tab.getField(0);
    if (k > 0)
    {
      // Bar height shrinks linearly as k rises: k=1 gives 27 (28 × 0.9975 = 27.93, truncated),
      // k=200 gives 14, and k=400 gives 0.
      int l = (int)(28.0F * (1.0F - k / 400.0F));
      if (l > 0) {
        drawTexturedModalRect(i + 97, j + 16, 176, 0, 9, l);
      }
      // Cycles 0..6, advancing once every two units of k; for example, k=15 gives 7 % 7 = 0, so l
      // becomes 29.
      int j1 = k / 2 % 7;
      switch (j1)
      {
      case 0: 
        l = 29;
        break;
      case 1: 
        l = 24;
        break;
      case 2: 
        l = 20;
        break;
      case 3: 
        l = 16;
        break;
      case 4: 
        l = 11;
        break;
      case 5: 
        l = 6;
        break;
      case 6: 
        l = 0;
      }
      if (l > 0) {
        // Offsets both the destination and the texture row by 29 - l, so the overlay stays
        // anchored at the bottom and grows upward.
        drawTexturedModalRect(i + 65, j + 14 + 29 - l, 185, 29 - l, 12, l);
      }
    }
  }
}
