package unnamed;

/**
 * The patterns a banner can carry. Each has a name and a short code (the code is what the
 * banner's tag stores). A pattern is crafted onto a banner either with dye laid out in the
 * crafting grid as its layout shows ('#' for dye), or shapeless with one pattern item and at most
 * one dye. The base has no recipe.
 */
public enum PatternType {
    BASE("base", "b"),
    STRIPE_BOTTOM("stripe_bottom", "bs", "   ", "   ", "###"),
    STRIPE_TOP("stripe_top", "ts", "###", "   ", "   "),
    STRIPE_LEFT("stripe_left", "ls", "#  ", "#  ", "#  "),
    STRIPE_RIGHT("stripe_right", "rs", "  #", "  #", "  #"),
    STRIPE_CENTER("stripe_center", "cs", " # ", " # ", " # "),
    STRIPE_MIDDLE("stripe_middle", "ms", "   ", "###", "   "),
    CROSS("cross", "cr", "# #", " # ", "# #"),
    STRAIGHT_CROSS("straight_cross", "sc", " # ", "###", " # "),
    BORDER("border", "bo", "###", "# #", "###"),
    TRIANGLE_BOTTOM("triangle_bottom", "bt", "   ", " # ", "# #"),
    TRIANGLE_TOP("triangle_top", "tt", "# #", " # ", "   "),
    CIRCLE_MIDDLE("circle", "mc", "   ", " # ", "   "),
    BRICKS("bricks", "bri", new ItemStack(Items.BRICK)),
    SKULL("skull", "sku", new ItemStack(Items.SKULL, 1, 1)),
    CREEPER("creeper", "cre", new ItemStack(Items.SKULL, 1, 4));

    private final String name;
    private final String code;
    private final String[] layout;
    private final ItemStack patternItem;

    PatternType(String name, String code) {
        this.name = name;
        this.code = code;
        this.layout = new String[3];
        this.patternItem = null;
    }

    PatternType(String name, String code, String row1, String row2, String row3) {
        this.name = name;
        this.code = code;
        this.layout = new String[] {row1, row2, row3};
        this.patternItem = null;
    }

    PatternType(String name, String code, ItemStack patternItem) {
        this.name = name;
        this.code = code;
        this.layout = new String[3];
        this.patternItem = patternItem;
    }

    public String getName() {
        return this.name;
    }

    public String getCode() {
        return this.code;
    }

    /** The code stored in a banner's tag. */
    public String getId() {
        return this.code;
    }

    public String[] getLayout() {
        return this.layout;
    }

    /** Whether the pattern can be crafted at all. */
    public boolean isEnabled() {
        return this.patternItem != null || this.layout[0] != null;
    }

    public boolean isShapeless() {
        return this.patternItem != null;
    }

    public ItemStack getPatternItem() {
        return this.patternItem;
    }

    /** The pattern with this code, or null. */
    public static PatternType byName(String code) {
        for (PatternType pattern : values()) {
            if (pattern.code.equals(code)) {
                return pattern;
            }
        }
        return null;
    }
}
