package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * The kinds of small flower. Each belongs to one flower block, told apart by colour (yellow or
 * red), and is numbered within its colour by its meta.
 */
public enum FlowerType implements TextProvider {
    DANDELION(DyeColor.YELLOW, 0, "dandelion"),
    POPPY(DyeColor.RED, 0, "poppy"),
    BLUE_ORCHID(DyeColor.RED, 1, "blue_orchid"),
    ALLIUM(DyeColor.RED, 2, "allium"),
    HOUSTONIA(DyeColor.RED, 3, "houstonia"),
    RED_TULIP(DyeColor.RED, 4, "red_tulip"),
    ORANGE_TULIP(DyeColor.RED, 5, "orange_tulip"),
    WHITE_TULIP(DyeColor.RED, 6, "white_tulip"),
    PINK_TULIP(DyeColor.RED, 7, "pink_tulip"),
    OXEYE_DAISY(DyeColor.RED, 8, "oxeye_daisy");

    private final DyeColor color;
    private final int meta;
    private final String name;

    private FlowerType(DyeColor color, int meta, String name) {
        this.color = color;
        this.meta = meta;
        this.name = name;
    }

    public DyeColor getColor() {
        return this.color;
    }

    public int getMeta() {
        return this.meta;
    }

    public int getMetadata() {
        return this.meta;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String text() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * The flowers of one colour, in declaration order (so by meta).
     */
    public static FlowerType[] byColor(DyeColor color) {
        List<FlowerType> types = Lists.newArrayList();
        for (FlowerType type : values()) {
            if (type.color == color) {
                types.add(type);
            }
        }
        return types.toArray(new FlowerType[types.size()]);
    }

    /**
     * An unknown meta gives the colour's first flower.
     */
    public static FlowerType byColorAndMeta(DyeColor color, int meta) {
        FlowerType[] types = byColor(color);
        if (meta < 0 || meta >= types.length) {
            meta = 0;
        }
        return types[meta];
    }

    /** Another spelling of getMeta: the flower's damage value among the flowers of its colour. */
    public int getLegacyId() {
        return this.getMeta();
    }

    /** The flower block this kind belongs to: the yellow one or the red one, by its colour. */
    public Block getBlock() {
        return this.color == DyeColor.YELLOW ? Blocks.YELLOW_FLOWER : Blocks.RED_FLOWER;
    }

    /** Another spelling of getColor: the colour that tells which flower block holds this flower. */
    public DyeColor getFlowerType() {
        return this.getColor();
    }
}
