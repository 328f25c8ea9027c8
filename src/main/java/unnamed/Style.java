package unnamed;

import java.util.Objects;

/**
 * The look of a chat component: colour, formats, click and hover events and the insertion text.
 * A value left unset (null) is taken from the parent style, and a style without a parent from
 * ROOT, where nothing is set.
 */
public class Style {
    /** The fixed root of every parent chain. */
    public static final Style ROOT = new RootStyle();

    Style parent;
    ChatColor color;
    Boolean bold;
    Boolean italic;
    Boolean underlined;
    Boolean strikethrough;
    Boolean obfuscated;
    ClickEvent clickEvent;
    HoverEvent hoverEvent;
    String insertion;

    private Style getParentStyle() {
        return this.parent == null ? ROOT : this.parent;
    }

    public ChatColor getColor() {
        return this.getSiblings();
    }

    /** The colour, under the name RootStyle overrides. */
    public ChatColor getSiblings() {
        return this.color == null ? this.getParentStyle().getSiblings() : this.color;
    }

    public boolean isBold() {
        return this.bold == null ? this.getParentStyle().isBold() : this.bold;
    }

    public boolean isItalic() {
        return this.italic == null ? this.getParentStyle().isItalic() : this.italic;
    }

    public boolean isUnderlined() {
        return this.underlined == null ? this.getParentStyle().isUnderlined() : this.underlined;
    }

    public boolean isStrikethrough() {
        return this.strikethrough == null ? this.getParentStyle().isStrikethrough() : this.strikethrough;
    }

    public boolean isObfuscated() {
        return this.obfuscated == null ? this.getParentStyle().isObfuscated() : this.obfuscated;
    }

    public ClickEvent getClickEvent() {
        return this.clickEvent == null ? this.getParentStyle().getClickEvent() : this.clickEvent;
    }

    public HoverEvent getHoverEvent() {
        return this.hoverEvent == null ? this.getParentStyle().getHoverEvent() : this.hoverEvent;
    }

    public String getInsertion() {
        return this.insertion == null ? this.getParentStyle().getInsertion() : this.insertion;
    }

    /** True when this style sets nothing of its own. */
    public boolean isEmpty() {
        return this.color == null && this.bold == null && this.italic == null && this.underlined == null
                && this.strikethrough == null && this.obfuscated == null && this.clickEvent == null
                && this.hoverEvent == null && this.insertion == null;
    }

    public Style setColor(ChatColor color) {
        return this.setSiblings(color);
    }

    public Style setSiblings(ChatColor color) {
        this.color = color;
        return this;
    }

    public Style setBold(Boolean bold) {
        this.bold = bold;
        return this;
    }

    public Style setItalic(Boolean italic) {
        this.italic = italic;
        return this;
    }

    public Style setUnderlined(Boolean underlined) {
        this.underlined = underlined;
        return this;
    }

    public Style setStrikethrough(Boolean strikethrough) {
        this.strikethrough = strikethrough;
        return this;
    }

    public Style setObfuscated(Boolean obfuscated) {
        this.obfuscated = obfuscated;
        return this;
    }

    public Style setClickEvent(ClickEvent clickEvent) {
        this.clickEvent = clickEvent;
        return this;
    }

    public Style setHoverEvent(HoverEvent hoverEvent) {
        this.hoverEvent = hoverEvent;
        return this;
    }

    public Style setInsertion(String insertion) {
        this.insertion = insertion;
        return this;
    }

    /** Makes the given style the one this style inherits unset values from. */
    public Style setParentStyle(Style parent) {
        this.parent = parent;
        return this;
    }

    public Style setParent(Style parent) {
        return this.setParentStyle(parent);
    }

    public Style appendSibling(Style parent) {
        return this.setParentStyle(parent);
    }

    /**
     * The codes that switch text to this style: the colour first, then bold, italic, underline,
     * strikethrough and obfuscated; empty when neither this style nor a parent sets anything.
     */
    public String getFormattingCode() {
        StringBuilder builder = new StringBuilder();
        if (this.getColor() != null) {
            builder.append(this.getColor());
        }
        if (this.isBold()) {
            builder.append(ChatColor.BOLD);
        }
        if (this.isItalic()) {
            builder.append(ChatColor.ITALIC);
        }
        if (this.isUnderlined()) {
            builder.append(ChatColor.UNDERLINE);
        }
        if (this.isStrikethrough()) {
            builder.append(ChatColor.STRIKETHROUGH);
        }
        if (this.isObfuscated()) {
            builder.append(ChatColor.OBFUSCATED);
        }
        return builder.toString();
    }

    public String getText() {
        return this.getFormattingCode();
    }

    /** A new empty style that inherits everything from this one. */
    public Style getChildStyle() {
        return new Style().setParentStyle(this);
    }

    /** A copy of the values this style sets itself, sharing its parent. */
    public Style shallowCopy() {
        Style copy = new Style();
        copy.parent = this.parent;
        copy.color = this.color;
        copy.bold = this.bold;
        copy.italic = this.italic;
        copy.underlined = this.underlined;
        copy.strikethrough = this.strikethrough;
        copy.obfuscated = this.obfuscated;
        copy.clickEvent = this.clickEvent;
        copy.hoverEvent = this.hoverEvent;
        copy.insertion = this.insertion;
        return copy;
    }

    public Style copy() {
        return this.shallowCopy();
    }

    public Style duplicate() {
        return this.shallowCopy();
    }

    public Style asLong() {
        return this.shallowCopy();
    }

    /** A copy without a parent that sets every value this style shows, inherited ones included. */
    public Style deepCopy() {
        Style copy = new Style();
        copy.color = this.getColor();
        copy.bold = this.isBold();
        copy.italic = this.isItalic();
        copy.underlined = this.isUnderlined();
        copy.strikethrough = this.isStrikethrough();
        copy.obfuscated = this.isObfuscated();
        copy.clickEvent = this.getClickEvent();
        copy.hoverEvent = this.getHoverEvent();
        copy.insertion = this.getInsertion();
        return copy;
    }

    public Style reset() {
        return this.deepCopy();
    }

    /** Styles are equal when they look and act the same, inherited values included. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Style)) {
            return false;
        }
        Style other = (Style) o;
        return this.isBold() == other.isBold() && this.isItalic() == other.isItalic()
                && this.isUnderlined() == other.isUnderlined() && this.isStrikethrough() == other.isStrikethrough()
                && this.isObfuscated() == other.isObfuscated() && this.getColor() == other.getColor()
                && Objects.equals(this.getClickEvent(), other.getClickEvent())
                && Objects.equals(this.getHoverEvent(), other.getHoverEvent())
                && Objects.equals(this.getInsertion(), other.getInsertion());
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.getColor(), this.isBold(), this.isItalic(), this.isUnderlined(),
                this.isStrikethrough(), this.isObfuscated(), this.getClickEvent(), this.getHoverEvent(),
                this.getInsertion());
    }

    @Override
    public String toString() {
        return "Style{hasParent=" + (this.parent != null) + ", color=" + this.color + ", bold=" + this.bold
                + ", italic=" + this.italic + ", underlined=" + this.underlined + ", obfuscated=" + this.obfuscated
                + ", clickEvent=" + this.clickEvent + ", hoverEvent=" + this.hoverEvent
                + ", insertion=" + this.insertion + '}';
    }

    /** deepCopy, under the name BiomeCopier calls it by. */
    public Style build() {
        return this.deepCopy();
    }
}
