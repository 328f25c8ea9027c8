package unnamed;

/**
 * A labelled button drawn from the widgets sheet. The sheet holds one 200 by 20 row per state
 * from v = 46: disabled, normal, hovered; a button shows the row's left and right ends.
 */
public class Button extends Gui {
    protected static final ResourceLocation buttonTextures = new ResourceLocation("textures/gui/widgets.png");
    public int id;
    public int x;
    public int y;
    public int width;
    public int height;
    public String displayString;
    public boolean enabled = true;
    public boolean visible = true;

    public Button(int id, int x, int y, String text) {
        this(id, x, y, 200, 20, text);
    }

    public Button(int id, int x, int y, int width, int height, String text) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.displayString = text;
    }

    public int getBoxSize() {
        return this.width;
    }

    /** The sheet row to draw: 0 when disabled, 1 normally, 2 while the mouse is over the button. */
    public int getChildOffset(boolean mouseOver) {
        if (!this.enabled) {
            return 0;
        }
        return mouseOver ? 2 : 1;
    }

    /**
     * Draws the button and its centred label, then calls onPixelPress, where subclasses draw what
     * lies on top (a slider's knob).
     */
    public void renderPixel(GameClient client, int mouseX, int mouseY) {
        if (!this.visible) {
            return;
        }
        client.getTextureManager().bindTexture(buttonTextures);
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        boolean mouseOver = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
        int v = 46 + this.getChildOffset(mouseOver) * 20;
        int half = this.width / 2;
        this.setBounds(this.x, this.y, 0, v, half, this.height);
        this.setBounds(this.x + half, this.y, 200 - (this.width - half), v, this.width - half, this.height);
        this.onPixelPress(client, mouseX, mouseY);
        int color = 0xE0E0E0;
        if (!this.enabled) {
            color = 0x707070;
        } else if (mouseOver) {
            color = 0xFFFFFF;
        }
        FontRenderer font = client.fontRenderer;
        font.drawStringWithShadow(this.displayString, this.x + (this.width - font.getStringWidth(this.displayString)) / 2, this.y + (this.height - 8) / 2, color);
    }

    /** Called while the button is drawn; does nothing here. */
    public void onPixelPress(GameClient client, int mouseX, int mouseY) {
    }

    /** Whether a press at the position hits the button: it must be enabled, visible and under it. */
    public boolean isOverPixel(GameClient client, int mouseX, int mouseY) {
        return this.enabled && this.visible && mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
    }

    /** Called when the mouse button is released; does nothing here. */
    public void onPixelClick(int mouseX, int mouseY) {
    }

    /** Draws the region (u, v, width, height) of the bound sheet at (x, y). */
    public void setBounds(int x, int y, int u, int v, int width, int height) {
        this.drawTexturedRect(x, y, u, v, width, height);
    }

    /** Whether the mouse was over the button when it was last drawn. */
    protected boolean hovered;

    /** The sheet row to draw for the state; see getChildOffset. */
    protected int getHoverState(boolean mouseOver) {
        return this.getChildOffset(mouseOver);
    }

    /**
     * Draws the button and its centred label as renderPixel does, with the row from getHoverState,
     * then calls mouseDragged, where subclasses draw what lies on top (a slider's knob).
     */
    public void drawButton(GameClient client, int mouseX, int mouseY) {
        if (!this.visible) {
            return;
        }
        client.getTextureManager().bindTexture(buttonTextures);
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.hovered = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
        int v = 46 + this.getHoverState(this.hovered) * 20;
        int half = this.width / 2;
        this.drawTexturedRect(this.x, this.y, 0, v, half, this.height);
        this.drawTexturedRect(this.x + half, this.y, 200 - (this.width - half), v, this.width - half, this.height);
        this.mouseDragged(client, mouseX, mouseY);
        int color = 0xE0E0E0;
        if (!this.enabled) {
            color = 0x707070;
        } else if (this.hovered) {
            color = 0xFFFFFF;
        }
        FontRenderer font = client.fontRenderer;
        font.drawStringWithShadow(this.displayString, this.x + (this.width - font.getStringWidth(this.displayString)) / 2, this.y + (this.height - 8) / 2, color);
    }

    /** Called while the button is drawn; calls onMouseClicked. */
    protected void mouseDragged(GameClient client, int mouseX, int mouseY) {
        this.onMouseClicked(mouseX, mouseY);
    }

    /** Whether a press at the position hits the button; a press that hits calls onDragStart. */
    public boolean mousePressed(GameClient client, int mouseX, int mouseY) {
        if (this.isOverPixel(client, mouseX, mouseY)) {
            this.onDragStart(mouseX, mouseY);
            return true;
        }
        return false;
    }

    /** Called when the mouse button is released after a press on this button. */
    public void mouseReleased(int mouseX, int mouseY) {
        this.onPixelClick(mouseX, mouseY);
    }

    public int getId() {
        return this.id;
    }

    /** Draws the region (u, v, width, height) of the bound sheet at (x, y); see drawTexturedRect. */
    public void drawSlot(int x, int y, int u, int v, int width, int height) {
        this.drawTexturedRect(x, y, u, v, width, height);
    }

    /** Draws what shows over the button while the mouse is on it, such as a tooltip; nothing here. */
    public void renderLabel(int mouseX, int mouseY) {
    }

    /** drawButton, mousePressed and mouseReleased under the names some lists call them by. */
    public void draw(GameClient client, int mouseX, int mouseY) {
        this.drawButton(client, mouseX, mouseY);
    }

    public boolean contains(GameClient client, int mouseX, int mouseY) {
        return this.mousePressed(client, mouseX, mouseY);
    }

    public void release(int mouseX, int mouseY) {
        this.mouseReleased(mouseX, mouseY);
    }

    /** The button itself, through which a slider reads its position, size, visibility and label. */
    public Button getOptions() {
        return this;
    }

    public int getWidth() {
        return this.width;
    }

    /** Called while the button is drawn, with the mouse position; does nothing here. */
    public void onMouseClicked(int mouseX, int mouseY) {
    }

    /** Called when a press hits the button; does nothing here. */
    public void onDragStart(int mouseX, int mouseY) {
    }
}
