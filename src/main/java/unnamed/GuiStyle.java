package unnamed;

/**
 * What the add-on GUIs draw with: the colour palette, the text renderer and the colours the
 * themes share.
 */
public class GuiStyle {
    /** The colour of the click GUI panels' scroll bars. */
    public static int scrollBarColor = Theme.accentColor;

    public static ColorUtil getTheme() {
        return ColorUtil.getPalette();
    }

    public static ColorUtil getPalette() {
        return ColorUtil.getPalette();
    }

    public static RenderUtils getFont() {
        return RenderUtils.getInstance();
    }

    public static RenderUtils getFontRenderer() {
        return RenderUtils.getInstance();
    }

    /** The colour the Custom theme draws in: the client's accent colour. */
    public static int getCustomColor() {
        return Theme.accentColor;
    }

    public static int accent() {
        return getCustomColor();
    }
}
