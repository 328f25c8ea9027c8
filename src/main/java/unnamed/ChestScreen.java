/*
 * Shows a chest-style container screen over a ChestMenu built from the two inventories and the
 * client player. Its height, title positions and two background blits all follow from one row
 * count.
 */
package unnamed;

public class ChestScreen extends ContainerScreen {

    private static final ResourceLocation CHEST_GUI_TEXTURE = new ResourceLocation("textures/gui/container/generic_54.png");

    private Inventory chestInventory;
    private Inventory playerInventory;
    private int rowCount;

    public Inventory getPlayerInventory() {
        return playerInventory;
    }

    public ChestScreen(Inventory chestInventory, Inventory playerInventory) {
        super(new ChestMenu(chestInventory, playerInventory, GameClient.getInstance().player));

        this.chestInventory = chestInventory;
        this.playerInventory = playerInventory;
        allowUserInput = false;
        // The base height is 114 plus 18 per row, with rows taken from the player inventory's size
        // divided by nine; 27 slots give 3 rows and a ySize of 168.
        int i = 222 - 108;
        this.rowCount = playerInventory.getSize() / 9;
        ySize = i + rowCount * 18;
    }

    @Override
    protected void drawGuiForeground(int mouseX, int mouseY) {
        fontRenderer.drawString(playerInventory.getTitle().getText(), 8, 6, 0x404040);
        fontRenderer.drawString(chestInventory.getTitle().getText(), 8, ySize - 96 + 2, 0x404040);
    }

    /**
     * Draws the background layer of this container (behind the items).
     */
    @Override
    protected void drawGuiBackground(float time, int mouseX, int mouseY) {
        GlStateCache.setColor(1f, 1f, 1f, 1f);
        mc.getTextureManager().bindTexture(CHEST_GUI_TEXTURE);
        int x = (width - xSize) / 2;
        int y = (height - ySize) / 2;
        drawTexturedRect(x, y, 0, 0, xSize, rowCount * 18 + 17);
        // The texture's bottom strip, from v=126 and 96 high, is drawn straight under the row
        // area, so with 3 rows it starts 71 pixels down.
        drawTexturedRect(x, y + rowCount * 18 + 17, 0, 126, xSize, 96);
    }
}
