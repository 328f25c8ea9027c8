/*
 * Shows player statistics. init() requests stats from the server and the screen draws a loading
 * message until show() is called; show() builds the general, item, block and mob lists and the
 * page buttons, then picks the general list. Buttons 1–4 switch the selected list, button 0
 * returns to the parent screen, and any other enabled button is handed to the selected list.
 * Updates, mouse input and drawing are passed on to the selected list. drawItemEntry and drawRect
 * let the lists draw item icons inside 18-pixel slot frames.
 */
package unnamed;

public class StatsScreen extends ParentScreen implements ProgressMeter {
    protected Screen parent;
    protected String title;
    private GeneralStatsList generalStats;
    private ItemStatsList itemStats;
    private BlockStatsList blockStats;
    private MobStatsList mobStats;
    StatTracker stats;
    private StatsList selected;
    /**
     * This is set in the constructor and again by each init(). While it is set, drawScreen shows
     * only the loading view, and show() builds the lists and buttons once before clearing it.
     */
    private boolean loading;

    public StatsScreen(Screen parent, StatTracker stats) {
        this.title = "Select world";
        this.loading = true;
        this.parent = parent;
        this.stats = stats;
    }

    @Override
    public void init() {
        this.title = Translator.translate("gui.stats");
        this.loading = true;
        // The loading view stays up after this request until show() clears the flag.
        this.mc.getNetHandler().sendPacket(new ClientStatusPacket(ClientStatusAction.REQUEST_STATS));
    }

    @Override
    public void updateScreen() {
        super.updateScreen();
        if (this.selected != null) {
            this.selected.updateScreen();
        }
    }

    public void initButtons() {
        this.generalStats = new GeneralStatsList(this, this.mc);
        this.generalStats.setScrollKeys(1, 1);
        this.itemStats = new ItemStatsList(this, this.mc);
        this.itemStats.setScrollKeys(1, 1);
        this.blockStats = new BlockStatsList(this, this.mc);
        this.blockStats.setScrollKeys(1, 1);
        this.mobStats = new MobStatsList(this, this.mc);
        this.mobStats.setScrollKeys(1, 1);
    }

    public void addButtons() {
        this.buttons.add(new Button(0, this.width / 2 + 4, this.height - 28, 150, 20, Translator.translate("gui.done")));
        this.buttons.add(new Button(1, this.width / 2 - 160, this.height - 52, 80, 20, Translator.translate("stat.generalButton")));
        Button blocksButton;
        this.buttons.add(blocksButton = new Button(2, this.width / 2 - 80, this.height - 52, 80, 20, Translator.translate("stat.blocksButton")));
        Button itemsButton;
        this.buttons.add(itemsButton = new Button(3, this.width / 2, this.height - 52, 80, 20, Translator.translate("stat.itemsButton")));
        Button mobsButton;
        this.buttons.add(mobsButton = new Button(4, this.width / 2 + 80, this.height - 52, 80, 20, Translator.translate("stat.mobsButton")));
        // A page with no entries gets a disabled button. actionPerformed ignores disabled buttons,
        // so an empty list can never be selected.
        if (this.blockStats.getStatCount() == 0) {
            blocksButton.enabled = false;
        }

        if (this.itemStats.getStatCount() == 0) {
            itemsButton.enabled = false;
        }

        if (this.mobStats.getStatCount() == 0) {
            mobsButton.enabled = false;
        }

    }

    @Override
    protected void actionPerformed(Button button) {
        // The whole dispatch is inside this check, so a disabled button does nothing at all.
        if (button.enabled) {
            if (button.id == 0) {
                this.mc.displayGuiScreen(this.parent);
            } else if (button.id == 1) {
                this.selected = this.generalStats;
            } else if (button.id == 3) {
                this.selected = this.itemStats;
            } else if (button.id == 2) {
                this.selected = this.blockStats;
            } else if (button.id == 4) {
                this.selected = this.mobStats;
            } else {
                // Ids outside 0–4 are handed to the list now shown, so that list can react to its
                // own controls.
                this.selected.actionPerformed(button);
            }
        }

    }

    /** The shown list takes the mouse too: it scrolls, and a page's header sorts it. */
    @Override
    public void mouseEvent() {
        super.mouseEvent();
        if (this.selected != null) {
            this.selected.handleMouse();
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        if (this.loading) {
            this.drawDefaultBackground();
            this.drawCenteredString(this.fontRenderer, Translator.translate("multiplayer.downloadingStats"), this.width / 2, this.height / 2, 16777215);
            // The dots frame advances every 150 ms and wraps around the array. For example, if it
            // held three entries, at 600 ms the index is 600 / 150 % 3 = 1.
            this.drawCenteredString(this.fontRenderer, loadingDots[(int)(GameClient.getSystemTime() / 150L % (long)loadingDots.length)], this.width / 2, this.height / 2 + this.fontRenderer.fontHeight * 2, 16777215);
        } else {
            // The list is drawn first, so the title and the buttons drawn by super end up on top
            // of it.
            this.selected.drawScreen(mouseX, mouseY, partialTicks);
            this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 20, 16777215);
            super.drawScreen(mouseX, mouseY, partialTicks);
        }

    }

    @Override
    public void show() {
        if (this.loading) {
            this.initButtons();
            this.addButtons();
            // The general page is shown first; its button is the only one never disabled.
            this.selected = this.generalStats;
            this.loading = false;
        }

    }

    @Override
    public boolean isLoaded() {
        return !this.loading;
    }

    /** Draws an item icon inside a slot frame. */
    void drawItemEntry(int x, int y, Item item) {
        // The frame is drawn 1 pixel in and the item 2 pixels in, which puts the 16-pixel icon
        // inside the 18-pixel frame.
        this.drawBorder(x + 1, y + 1);
        GlStateCache.enableRescaleNormal();
        LightingHelper.enableLighting();
        this.itemRenderer.renderItem(new ItemStack(item, 1, 0), x + 2, y + 2);
        // This restores the lighting set-up that was changed for the item render, before the next
        // GUI draw.
        LightingHelper.setupLighting();
        GlStateCache.disableRescaleNormal();
    }

    private void drawBorder(int x, int y) {
        this.drawRect(x, y, 0, 0);
    }

    final void drawRect(int x, int y, int textureX, int textureY) {
        GlStateCache.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        this.mc.getTextureManager().bindTexture(guiTexture);
        // 0.0078125 is 1/128, which turns pixel offsets into texture coordinates for a 128-pixel
        // texture. For example, an edge at 18 pixels becomes 18 × 0.0078125 = 0.140625.
        float uScale = 0.0078125F;
        float vScale = 0.0078125F;
        int columns = 1;
        int rows = 1;
        Tessellator tessellator = Tessellator.getInstance();
        VertexBuilder buffer = tessellator.getTessellatorHolder();
        // The four vertices go bottom-left, bottom-right, top-right, top-left, making one 18×18
        // quad. Its texture window starts at textureX, textureY and has the same size.
        buffer.beginQuads();
        buffer.addVertexWithUV((double)(x + 0), (double)(y + 18), (double)this.zLevel, (double)((float)(textureX + 0) * uScale), (double)((float)(textureY + 18) * vScale));
        buffer.addVertexWithUV((double)(x + 18), (double)(y + 18), (double)this.zLevel, (double)((float)(textureX + 18) * uScale), (double)((float)(textureY + 18) * vScale));
        buffer.addVertexWithUV((double)(x + 18), (double)(y + 0), (double)this.zLevel, (double)((float)(textureX + 18) * uScale), (double)((float)(textureY + 0) * vScale));
        buffer.addVertexWithUV((double)(x + 0), (double)(y + 0), (double)this.zLevel, (double)((float)(textureX + 0) * uScale), (double)((float)(textureY + 0) * vScale));
        tessellator.draw();
    }
}
