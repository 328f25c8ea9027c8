package unnamed;

/**
 * The player's own inventory: the armour and inventory slots, the small crafting grid, and the
 * player drawn beside them, turned toward the mouse.
 */
public class InventoryScreen extends EffectRenderingScreen {
    private float mouseX;
    private float mouseY;

    public InventoryScreen(Player player) {
        super(player.inventoryContainer);
        this.allowUserInput = true;
    }

    @Override
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
        this.fontRenderer.drawString(I18n.format("container.crafting"), 86, 16, 0x404040);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        super.drawScreen(mouseX, mouseY, partialTicks);
        this.mouseX = mouseX;
        this.mouseY = mouseY;
    }

    @Override
    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.mc.getTextureManager().bindTexture(GUI_TEXTURE);
        this.drawTexturedRect(this.guiLeft, this.guiTop, 0, 0, this.xSize, this.ySize);
        drawEntity(this.guiLeft + 51, this.guiTop + 75, 30, this.guiLeft + 51 - this.mouseX, this.guiTop + 75 - 50 - this.mouseY, this.mc.player);
    }

    /** Draws the entity at (x, y) in the given scale, looking toward the offset (mouseX, mouseY). */
    public static void drawEntity(int x, int y, int scale, float mouseX, float mouseY, LivingEntity entity) {
        CraftingScreen.drawPlayerModel(x, y, scale, mouseX, mouseY, entity);
    }
}
