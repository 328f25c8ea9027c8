package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * The in-game overlay drawn over the world: the crosshair, the hotbar, in survival the health,
 * armour, food and experience, the stream indicator, the player list while its key is held, the
 * TabGui and the chat. It counts the ticks it has lived, which timed effects of the overlay (the
 * player list's blinking hearts) read.
 */
public class HudRenderer extends Gui {
    private static final ResourceLocation WIDGETS = new ResourceLocation("textures/gui/widgets.png");
    private final GameClient client;
    private final ChatGui chat;
    private final PlayerListOverlay playerList;
    private final StreamIndicator streamIndicator;
    private int updateCounter;

    public HudRenderer(GameClient client) {
        this.client = client;
        this.chat = new ChatGui(client);
        this.playerList = new PlayerListOverlay(client, this);
        this.streamIndicator = new StreamIndicator(client);
    }

    public ChatGui getChatGUI() {
        return this.chat;
    }

    public PlayerListOverlay getPlayerListOverlay() {
        return this.playerList;
    }

    public int getUpdateCounter() {
        return this.updateCounter;
    }

    /** Draws the overlay in GUI pixels. */
    public void render(float partialTicks) {
        int width = this.client.getWidth();
        int height = this.client.getHeight();
        if (this.client.player != null && !this.client.playerController.isSpectator()) {
            this.renderCrosshair(width, height);
            this.renderHotbar(width, height);
            if (!this.client.playerController.isInCreativeMode()) {
                this.renderStatusBars(width, height);
            }
        }
        this.streamIndicator.renderIndicator(width - 10, 10);
        if (this.client.gameSettings.playerListKey.isDown() && this.client.player != null) {
            Scoreboard scoreboard = this.client.world.getScoreboard();
            this.playerList.setVisible(true);
            this.playerList.renderPlayerList(width, scoreboard, scoreboard.getDisplayObjective(0));
        } else {
            this.playerList.setVisible(false);
        }
        if (Client.getModuleManager() != null && Client.getModuleManager().isEnabled("TabGui")) {
            Launcher.getGuiRegistry().tabGui.renderModules(2, 12);
        }
        // The chat draws its lines up from 20 below the origin: here 28 above the bottom, over the hotbar.
        GlStateCache.pushMatrix();
        GlStateCache.translate(0.0F, (float) (height - 48), 0.0F);
        this.chat.render(this.updateCounter);
        GlStateCache.popMatrix();
    }

    /** The crosshair in the middle of the screen, inverting what lies behind it. */
    private void renderCrosshair(int width, int height) {
        GameClient.getTextureManager().bindTexture(icons);
        GlStateCache.enableBlend();
        GlStateCache.blendFuncSeparate(GL11.GL_ONE_MINUS_DST_COLOR, GL11.GL_ONE_MINUS_SRC_COLOR, GL11.GL_ONE, GL11.GL_ZERO);
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.drawTexturedModalRect(width / 2 - 7, height / 2 - 7, 0, 0, 16, 16);
        GlStateCache.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GlStateCache.disableBlend();
    }

    /** The hotbar along the bottom, the held slot framed, with the nine stacks and their counts. */
    private void renderHotbar(int width, int height) {
        PlayerInventory inventory = this.client.player.inventory;
        GameClient.getTextureManager().bindTexture(WIDGETS);
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.drawTexturedModalRect(width / 2 - 91, height - 22, 0, 0, 182, 22);
        this.drawTexturedModalRect(width / 2 - 92 + inventory.selectedSlot * 20, height - 23, 0, 22, 24, 22);
        ItemRenderer items = GameClient.getItemRenderer();
        GlStateCache.enableRescaleNormal();
        LightingHelper.enableGuiItemLighting();
        for (int slot = 0; slot < 9; ++slot) {
            int x = width / 2 - 88 + slot * 20;
            items.renderItemIntoGui(inventory.slots[slot], x, height - 19);
            items.renderItemOverlays(this.client.fontRenderer, inventory.slots[slot], x, height - 19);
        }
        LightingHelper.disableStandardItemLighting();
        GlStateCache.disableRescaleNormal();
    }

    /**
     * Above the hotbar: the experience bar with the level over it, the hearts on the left with the
     * armour points (when any) over them, and the food on the right, each point half an icon.
     */
    private void renderStatusBars(int width, int height) {
        Player player = this.client.player;
        GameClient.getTextureManager().bindTexture(icons);
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        int left = width / 2 - 91;
        this.drawTexturedModalRect(left, height - 29, 0, 64, 182, 5);
        int progress = (int) (player.experience * 183.0F);
        if (progress > 0) {
            this.drawTexturedModalRect(left, height - 29, 0, 69, progress, 5);
        }
        this.drawPoints(left, 8, height - 39, 0, MathHelper.ceil(player.getHealth()), 52, 61);
        int armour = player.inventory.countBags();
        if (armour > 0) {
            this.drawPoints(left, 8, height - 49, 9, armour, 34, 25);
        }
        this.drawPoints(width / 2 + 82, -8, height - 39, 27, player.getFoodLevel(), 52, 61);
        if (player.experienceLevel > 0) {
            String level = String.valueOf(player.experienceLevel);
            this.client.fontRenderer.drawStringWithShadow(level, (width - this.client.fontRenderer.getStringWidth(level)) / 2, height - 35, 0x80FF20);
        }
    }

    /**
     * A row of ten icons from the row v of the icon sheet, step pixels apart: each the empty icon
     * (u 16), filled whole (u full) for two points or by half (u half) for the last odd point.
     */
    private void drawPoints(int x, int step, int y, int v, int points, int full, int half) {
        for (int icon = 0; icon < 10; ++icon, x += step) {
            this.drawTexturedModalRect(x, y, 16, v, 9, 9);
            if (icon * 2 + 1 < points) {
                this.drawTexturedModalRect(x, y, full, v, 9, 9);
            } else if (icon * 2 + 1 == points) {
                this.drawTexturedModalRect(x, y, half, v, 9, 9);
            }
        }
    }

    /** Called once a game tick. */
    public void tick() {
        ++this.updateCounter;
        this.streamIndicator.tick();
    }
}
