package unnamed;

public class TextRun {
    private final Component owner;
    private final int index;
    private final float ascent;
    private final float width;
    private final String text;
    private final float maxWidth;

    public TextRun(Component owner, int index, float ascent, float width, String text, float maxWidth) {
        this.owner = owner;
        this.index = index;
        this.width = width;
        this.ascent = ascent;
        this.text = text;
        this.maxWidth = maxWidth;
    }

    public Component getOwner() {
        return this.owner;
    }

    public float getWidth() {
        return this.width;
    }

    public boolean isSpecial() {
        // Returns false when the owner has no source, since instanceof of null is false.
        return this.owner.getSource() instanceof Outline;
    }

    public String getText() {
        return this.text;
    }

    public Style getChild() {
        // Returns null when the owner has no source.
        return this.getOwner().getSource() == null ? null : this.getOwner().getSource().getStyle();
    }

    public float getMaxWidth() {
        // A glyph owned by Component.ROOT reports Float.MAX_VALUE, so no width limit applies to
        // it.
        return this.owner == Component.ROOT ? Float.MAX_VALUE : this.maxWidth;
    }
}
