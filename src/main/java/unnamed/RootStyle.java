/*
 * A fixed root style: each getter reports unset, false, null or empty text, each setter and
 * appendSibling throws UnsupportedOperationException, and copy and reset return the same instance.
 * Since none of its methods can change it, one instance can be shared as a base wherever a style
 * is needed.
 */
package unnamed;

class RootStyle extends Style {
    @Override
    public ChatColor getSiblings() {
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

    @Override
    public Style setSiblings(ChatColor siblings) {
        // Throwing keeps the shared root fixed, so code that calls setters on a style must be sure
        // it does not hold this one.
        throw new UnsupportedOperationException();
    }

    @Override
    public Style setBold(Boolean bold) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Style setItalic(Boolean italic) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Style setUnderlined(Boolean underlined) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Style setStrikethrough(Boolean strikethrough) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Style setObfuscated(Boolean obfuscated) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Style setClickEvent(ClickEvent clickEvent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Style setHoverEvent(HoverEvent hoverEvent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Style appendSibling(Style source) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return "Style.ROOT";
    }

    @Override
    public Style copy() {
        // Returning this is enough because no method can alter the instance; a setter called on
        // the result still throws.
        return this;
    }

    @Override
    public Style reset() {
        return this;
    }

    @Override
    public String getText() {
        return "";
    }
}
