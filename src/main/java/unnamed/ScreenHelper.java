package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Does the drawing for one Screen and keeps its size and its children: the buttons it shows and
 * the elements placed among them. A helper is closed until sync() opens it at the window's size,
 * and reset() closes it again.
 */
public class ScreenHelper extends Gui {
    public int width;
    public int height;
    private final Screen screen;
    private final List<Object> children = new ArrayList<>();
    private int margin = Screen.MARGIN;
    private boolean closed = true;

    public ScreenHelper(Screen screen) {
        this.screen = screen;
    }

    /**
     * Takes the window's size in GUI pixels, as screens lay out in, and the client, drops the
     * children and lets the screen lay itself out again; the helper is open afterwards.
     */
    public void sync() {
        GameClient client = GameClient.getInstance();
        this.screen.client = client;
        this.width = client.getWidth();
        this.height = client.getHeight();
        this.children.clear();
        this.closed = false;
        this.screen.init();
    }

    /** Drops the children and closes the helper. */
    public void reset() {
        this.children.clear();
        this.closed = true;
    }

    public boolean isClosed() {
        return this.closed;
    }

    /** Sets the space kept around elements, which getMargin() reports. */
    public void setSpacing(int spacing) {
        this.margin = spacing;
    }

    public int getMargin() {
        return this.margin;
    }

    public List<Object> getChildren() {
        return this.children;
    }

    public void addChild(GuiButton button) {
        this.children.add(button);
    }

    public void removeChild(GuiButton button) {
        this.children.remove(button);
    }

    /** Places the element at (x, y) and adds it to the children. */
    public void addElement(ScreenElement element, int x, int y) {
        element.x = x;
        element.y = y;
        this.children.add(element);
    }

    public void drawText(String text, int x, int y, int color) {
        font().drawString(text, x, y, color);
    }

    public void drawTextShadow(String text, int x, int y, int color) {
        font().drawStringWithShadow(text, x, y, color);
    }

    public void drawStringWithShadow(String text, int x, int y, int color) {
        this.drawTextShadow(text, x, y, color);
    }

    /** Draws the text in white with a shadow, centred on x. */
    public void drawCenteredText(String text, int x, int y) {
        FontRenderer font = font();
        font.drawStringWithShadow(text, x - font.getStringWidth(text) / 2, y, 0xFFFFFF);
    }

    /** Draws the region (u, v, width, height) of the bound 256 by 256 sheet at (x, y). */
    public void drawRect(int x, int y, int u, int v, int width, int height) {
        this.drawTexturedRect(x, y, u, v, width, height);
    }

    /** Fills from (left, top) to (right, bottom), topColor fading into bottomColor. */
    public void drawFilledRect(int left, int top, int right, int bottom, int topColor, int bottomColor) {
        this.drawGradientRect(left, top, right, bottom, topColor, bottomColor);
    }

    /**
     * Draws the lines in a dark box beside the point (x, y): right of it and a little higher,
     * or left of it where the box would leave the screen on the right, and moved up where it
     * would leave it at the bottom.
     */
    public void drawTooltip(List lines, int x, int y) {
        if (lines.isEmpty()) {
            return;
        }
        FontRenderer font = font();
        int boxWidth = 0;
        for (Object line : lines) {
            boxWidth = Math.max(boxWidth, font.getStringWidth((String) line));
        }
        int boxHeight = lines.size() * font.fontHeight;
        int left = x + 12;
        int top = y - 12;
        if (left + boxWidth + 4 > this.width) {
            left = x - 12 - boxWidth;
        }
        if (top + boxHeight + 4 > this.height) {
            top = this.height - boxHeight - 4;
        }
        this.drawGradientRect(left - 4, top - 4, left + boxWidth + 4, top + boxHeight + 4, 0xE0101018, 0xE0101018);
        for (Object line : lines) {
            font.drawStringWithShadow((String) line, left, top, 0xFFFFFF);
            top += font.fontHeight;
        }
    }

    public int getStringWidth(String text) {
        return font().getStringWidth(text);
    }

    public List<String> wrapText(String text, int width) {
        return font().wrapLines(text, width);
    }

    private static FontRenderer font() {
        return GameClient.getInstance().fontRenderer;
    }
}
