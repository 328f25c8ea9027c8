package unnamed;

/**
 * The fixed root style. Every getter returns null or false, and every setter or appendSibling
 * throws UnsupportedOperationException, so this instance can never change.
 */
class RootStyle extends TextComponent {
    @Override
    public Formatting getSiblings() {
        return null;
    }


    @Override
    public boolean isBold() {
        return false;
    }

    @Override
    public boolean isItalic() {
        return false;
    }

    @Override
    public boolean isUnderlined() {
        return false;
    }

    @Override
    public boolean isStrikethrough() {
        return false;
    }

    @Override
    public boolean isObfuscated() {
        return false;
    }


    @Override
    public ClickEvent getClickEvent() {
        return null;
    }

    @Override
    public HoverEvent getHoverEvent() {
        return null;
    }

    @Override
    public String getInsertion() {
        return null;
    }

    /**
     * Setters throw instead of returning a modified copy. Callers must not try to restyle the
     * root.
     */
    @Override
    public TextComponent setSiblings(Formatting siblings) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TextComponent setBold(Boolean bold) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TextComponent setItalic(Boolean italic) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TextComponent setUnderlined(Boolean underlined) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TextComponent setStrikethrough(Boolean strikethrough) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TextComponent setObfuscated(Boolean obfuscated) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TextComponent setClickEvent(ClickEvent clickEvent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TextComponent setHoverEvent(HoverEvent hoverEvent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TextComponent appendSibling(TextComponent source) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return "Style.ROOT";
    }

    /**
     * copy and reset return this because the root holds no state that could change.
     */
    @Override
    public TextComponent copy() {
        return this;
    }

    @Override
    public TextComponent reset() {
        return this;
    }

    @Override
    public String getText() {
        // The root carries no text of its own.
        return "";
    }
}
