package unnamed;

/**
 * How rare an item stack looks: the colour of its name.
 */
public enum Rarity {
    COMMON(ChatColor.WHITE, "Common"),
    UNCOMMON(ChatColor.YELLOW, "Uncommon"),
    RARE(ChatColor.AQUA, "Rare"),
    EPIC(ChatColor.LIGHT_PURPLE, "Epic");

    public final ChatColor color;
    public final String name;

    Rarity(ChatColor color, String name) {
        this.color = color;
        this.name = name;
    }
}
