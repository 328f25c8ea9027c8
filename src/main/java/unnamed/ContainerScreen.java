package unnamed;

import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import org.lwjgl.input.Keyboard;

/**
 * The base of the screens that show a container's slots: the panel of xSize by ySize pixels is
 * centred on the screen (guiLeft, guiTop), each slot shows its stack with its count, the slot under
 * the mouse is highlighted and shows its stack's tooltip, the stack on the cursor follows the mouse,
 * and clicks on slots go to the container.
 */
public abstract class ContainerScreen extends ParentScreen {
    /** The player's inventory panel. */
    protected static final ResourceLocation GUI_TEXTURE = new ResourceLocation("textures/gui/container/inventory.png");

    /** The container whose slots are shown. */
    public Container slotContainer;
    protected int xSize = 176;
    protected int ySize = 166;
    protected int guiLeft;
    protected int guiTop;
    /** The slots a drag with a held stack has passed over. */
    protected final Set<Slot> dragSlots = Sets.newHashSet();
    private Slot hoveredSlot;

    public ContainerScreen(Container container) {
        this.slotContainer = container;
    }

    /** Centres the panel, then lays the screen out. */
    @Override
    public void initGui() {
        this.mc.player.openContainer = this.slotContainer;
        this.guiLeft = (this.width - this.xSize) / 2;
        this.guiTop = (this.height - this.ySize) / 2;
        super.initGui();
    }

    /**
     * Draws the panel's background, the slots' stacks and the highlight of the slot under the
     * mouse, the panel's foreground and the stack on the cursor (in panel coordinates), the
     * buttons, and the hovered stack's tooltip.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
        GlStateCache.pushMatrix();
        GlStateCache.translate((float) this.guiLeft, (float) this.guiTop, 0.0F);
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.hoveredSlot = null;
        GlStateCache.enableRescaleNormal();
        LightingHelper.enableGuiItemLighting();
        for (int i = 0; i < this.slotContainer.cells.size(); i++) {
            Slot slot = (Slot) this.slotContainer.cells.get(i);
            this.itemRenderer.renderItemIntoGui(slot.getStack(), slot.xPos, slot.yPos);
            this.itemRenderer.renderItemOverlays(this.fontRenderer, slot.getStack(), slot.xPos, slot.yPos);
            if (this.isPointInTabBox(slot.xPos, slot.yPos, 16, 16, mouseX, mouseY)) {
                this.hoveredSlot = slot;
                GlStateCache.disableDepth();
                this.drawGradientRect(slot.xPos, slot.yPos, slot.xPos + 16, slot.yPos + 16, 0x80FFFFFF, 0x80FFFFFF);
                GlStateCache.enableDepth();
            }
        }
        LightingHelper.disableStandardItemLighting();
        this.drawGuiContainerForegroundLayer(mouseX - this.guiLeft, mouseY - this.guiTop);
        ItemStack held = this.mc.player.inventory.getItemStack();
        if (held != null) {
            // The stack on the cursor is drawn over the slots, centred on the mouse.
            this.itemRenderer.zOffset = 200.0F;
            LightingHelper.enableGuiItemLighting();
            this.itemRenderer.renderItemIntoGui(held, mouseX - this.guiLeft - 8, mouseY - this.guiTop - 8);
            this.itemRenderer.renderItemOverlays(this.fontRenderer, held, mouseX - this.guiLeft - 8, mouseY - this.guiTop - 8);
            LightingHelper.disableStandardItemLighting();
            this.itemRenderer.zOffset = 0.0F;
        }
        GlStateCache.disableRescaleNormal();
        GlStateCache.popMatrix();
        super.drawScreen(mouseX, mouseY, partialTicks);
        if (this.mc.player.inventory.getItemStack() == null && this.hoveredSlot != null && this.hoveredSlot.hasStack()) {
            this.drawSlot(this.hoveredSlot.getStack(), mouseX, mouseY);
        }
    }

    /** Draws the tooltip of the stack at the mouse. */
    protected void drawSlot(ItemStack stack, int x, int y) {
        List lines = stack.getTooltip(this.mc.player, false);
        this.drawTooltipLines(lines, x, y);
    }

    /** Draws what lies on the panel in panel coordinates; runs drawGuiForeground unless overridden. */
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
        this.drawGuiForeground(mouseX, mouseY);
    }

    protected void drawGuiForeground(int mouseX, int mouseY) {
    }

    /** Draws the panel's background; runs drawGuiBackground unless overridden. */
    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
        this.drawGuiBackground(partialTicks, mouseX, mouseY);
    }

    protected void drawGuiBackground(float partialTicks, int mouseX, int mouseY) {
    }

    /** Whether the mouse is inside the region given in panel coordinates. */
    protected boolean isPointInTabBox(int left, int top, int width, int height, int mouseX, int mouseY) {
        int x = mouseX - this.guiLeft;
        int y = mouseY - this.guiTop;
        return x >= left - 1 && x < left + width + 1 && y >= top - 1 && y < top + height + 1;
    }

    private Slot getSlotAt(int mouseX, int mouseY) {
        for (int i = 0; i < this.slotContainer.cells.size(); i++) {
            Slot slot = (Slot) this.slotContainer.cells.get(i);
            if (this.isPointInTabBox(slot.xPos, slot.yPos, 16, 16, mouseX, mouseY)) {
                return slot;
            }
        }
        return null;
    }

    /**
     * A click on a slot goes to the container: with Shift held as a quick move (click type 1).
     * A click outside the panel has slot id -999 (the held stack is thrown out).
     */
    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        Slot slot = this.getSlotAt(mouseX, mouseY);
        boolean outside = mouseX < this.guiLeft || mouseY < this.guiTop || mouseX >= this.guiLeft + this.xSize || mouseY >= this.guiTop + this.ySize;
        int slotId = slot != null ? slot.slotNumber : outside ? -999 : -1;
        if (slotId != -1) {
            this.handleSlotClick(slot, slotId, mouseButton, isShiftKeyDown() && slotId != -999 ? 1 : 0);
        }
    }

    /** Clicks the slot in the container for the player, and tells the server (the player controller's window click). */
    protected void handleSlotClick(Slot slot, int slotId, int button, int clickType) {
        this.mc.playerController.windowClick(this.slotContainer.windowId, slotId, button, clickType, this.mc.player);
    }

    /** Escape closes the screen; the number keys 1 to 9 swap the hovered slot with that hotbar slot. */
    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_ESCAPE || keyCode == this.mc.gameSettings.inventoryKey.getKeyCode()) {
            this.mc.player.closeScreen();
        }
        this.checkHotbarKeys(keyCode);
    }

    /** Whether the key was a hotbar key (1 to 9) and swapped the hovered slot's stack with it. */
    protected boolean checkHotbarKeys(int keyCode) {
        if (this.mc.player.inventory.getItemStack() == null && this.hoveredSlot != null) {
            for (int i = 0; i < 9; i++) {
                if (keyCode == Keyboard.KEY_1 + i) {
                    this.handleSlotClick(this.hoveredSlot, this.hoveredSlot.slotNumber, i, 2);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onGuiClosed() {
        if (this.mc.player != null) {
            this.slotContainer.onContainerClosed(this.mc.player);
        }
    }

    @Override
    public boolean doesGuiPauseGame() {
        return false;
    }

    /** Closes the screen once the player has died. */
    @Override
    public void updateTabs() {
        if (!this.mc.player.isEntityAlive()) {
            this.mc.player.closeScreen();
        }
    }
}
