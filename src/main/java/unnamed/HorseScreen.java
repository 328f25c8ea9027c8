/*
 * Draws a horse inventory screen over a HorseInventoryPanel: titles in the foreground, then a
 * background whose slot overlays depend on the horse's chest and saddle state, plus a rendered
 * horse that turns toward the last mouse position.
 */
package unnamed;

public class HorseScreen extends ContainerScreen {

    private static final ResourceLocation HORSE_GUI_TEXTURE = new ResourceLocation("textures/gui/container/horse.png");

    private Inventory horseInventory;
    private Inventory playerInventory;
    private Horse horseData;
    /**
     * Set in drawScreen before super.drawScreen runs, and read by drawGuiBackground for the
     * horse's look offsets.
     */
    private float mouseX;
    private float mouseY;

    /**
     * Constructor for horse screens.
     *
     * @param horseInventory horse inventory to display.
     * @param playerInventory player inventory to display.
     * @param horseData horse data.
     */
    public HorseScreen(Inventory horseInventory, Inventory playerInventory, Horse horseData) {
        super(new HorseInventoryPanel(horseInventory, playerInventory, horseData, GameClient.getInstance().player));
        this.horseInventory = horseInventory;
        this.playerInventory = playerInventory;
        this.horseData = horseData;

        allowUserInput = false;
    }

    @Override
    protected void drawGuiForeground(int mouseX, int mouseY) {
        fontRenderer.drawString(playerInventory.getTitle().getText(), 8, 6, 0x404040);
        fontRenderer.drawString(horseInventory.getTitle().getText(), 8, ySize - 96 + 2, 0x404040);
    }

    @Override
    protected void drawGuiBackground(float partialTicks, int mouseX, int mouseY) {
        GlStateCache.setColor(1f, 1f, 1f, 1f);
        mc.getTextureManager().bindTexture(HORSE_GUI_TEXTURE);
        int x = (width - xSize) / 2;
        int y = (height - ySize) / 2;
        drawTexturedRect(x, y, 0, 0, xSize, ySize);

        if (horseData.isChested()) {
            // The chest slot grid, 90 by 54, is taken from the texture just below the main panel
            // at v=ySize; the saddle slot sits 54 further down.
            drawTexturedRect(x + 79, y + 17, 0, ySize, 90, 54);
        }

        if (horseData.hasSaddle()) {
            drawTexturedRect(x + 7, y + 35, 0, ySize + 54, 18, 18);
        }

        // The look offsets are the entity anchor minus the mouse: x+51-mouseX sideways and
        // y+25-mouseY vertically, so a mouse at the anchor gives zero.
        InventoryScreen.drawEntity(x + 51, y + 60, 17, x + 51 - this.mouseX, y + 75 - 50 - this.mouseY, horseData);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
