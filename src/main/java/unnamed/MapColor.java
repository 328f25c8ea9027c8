/*
 * Builds a fixed registry of up to 64 map colours, each holding an index and a packed 0xRRGGBB
 * value. Every constructor call stores the new colour in COLORS at its own index, so colours are
 * found by index through that array. The named constants further down are only aliases for entries
 * already built, and shade() turns a colour into an opaque ARGB value darkened by one of four
 * brightness levels.
 */
package unnamed;

public class MapColor
{
    /**
     * Must be declared before the constants below: static fields start in source order, so the
     * array has to exist before the first constructor writes into it.
     */
    public static final MapColor[] COLORS = new MapColor[64];
    public static final MapColor MAP_COLOR_0 = new MapColor(0, 0);
    public static final MapColor MAP_COLOR_1 = new MapColor(1, 8368696);
    public static final MapColor MAP_COLOR_2 = new MapColor(2, 16247203);
    public static final MapColor MAP_COLOR_3 = new MapColor(3, 10987431);
    public static final MapColor MAP_COLOR_4 = new MapColor(4, 16711680);
    public static final MapColor MAP_COLOR_5 = new MapColor(5, 10526975);
    public static final MapColor MAP_COLOR_6 = new MapColor(6, 10987431);
    public static final MapColor MAP_COLOR_7 = new MapColor(7, 31744);
    public static final MapColor MAP_COLOR_8 = new MapColor(8, 16777215);
    public static final MapColor MAP_COLOR_9 = new MapColor(9, 10791096);
    public static final MapColor MAP_COLOR_10 = new MapColor(10, 12020271);
    public static final MapColor MAP_COLOR_11 = new MapColor(11, 7368816);
    public static final MapColor MAP_COLOR_12 = new MapColor(12, 4210943);
    public static final MapColor MAP_COLOR_13 = new MapColor(13, 6837042);
    public static final MapColor MAP_COLOR_14 = new MapColor(14, 16776437);
    public static final MapColor MAP_COLOR_15 = new MapColor(15, 14188339);
    public static final MapColor MAP_COLOR_16 = new MapColor(16, 11685080);
    public static final MapColor MAP_COLOR_17 = new MapColor(17, 6724056);
    public static final MapColor MAP_COLOR_18 = new MapColor(18, 15066419);
    public static final MapColor MAP_COLOR_19 = new MapColor(19, 8375321);
    public static final MapColor MAP_COLOR_20 = new MapColor(20, 15892389);
    public static final MapColor MAP_COLOR_21 = new MapColor(21, 5000268);
    public static final MapColor MAP_COLOR_22 = new MapColor(22, 10066329);
    public static final MapColor MAP_COLOR_23 = new MapColor(23, 5013401);
    public static final MapColor MAP_COLOR_24 = new MapColor(24, 8339378);
    public static final MapColor MAP_COLOR_25 = new MapColor(25, 3361970);
    public static final MapColor MAP_COLOR_26 = new MapColor(26, 6704179);
    public static final MapColor MAP_COLOR_27 = new MapColor(27, 6717235);
    public static final MapColor MAP_COLOR_28 = new MapColor(28, 10040115);
    public static final MapColor MAP_COLOR_29 = new MapColor(29, 1644825);
    public static final MapColor MAP_COLOR_30 = new MapColor(30, 16445005);
    public static final MapColor MAP_COLOR_31 = new MapColor(31, 6085589);
    public static final MapColor MAP_COLOR_32 = new MapColor(32, 4882687);
    public static final MapColor MAP_COLOR_33 = new MapColor(33, 55610);
    public static final MapColor MAP_COLOR_34 = new MapColor(34, 1381407);
    public static final MapColor MAP_COLOR_35 = new MapColor(35, 7340544);
    public final int rgb;
    public final int index;
    /**
     * Rejects ids outside 0 to 63, the bounds of COLORS. An id used twice overwrites the earlier
     * entry in COLORS.
     */
    private MapColor(int id, int rgb)
    {
        if (id >= 0 && id <= 63)
        {
            this.index = id;
            this.rgb = rgb;
            COLORS[id] = this;
        }
        else
        {
            throw new IndexOutOfBoundsException("Map colour ID must be between 0 and 63 (inclusive)");
        }
    }

    /**
     * Scales each channel by j/255 with integer division, e.g. a channel of 200 at strength 0
     * gives 200 * 180 / 255 = 141. Strength 2 leaves the channel unchanged, and any value other
     * than 0 to 3 falls back to 220.
     */
    public int shade(int strength)
    {
        int j = 220;
        if (strength == 3)
        {
            j = 135;
        }
        if (strength == 2)
        {
            j = 255;
        }
        if (strength == 1)
        {
            j = 220;
        }
        if (strength == 0)
        {
            j = 180;
        }
        int k = (this.rgb >> 16 & 255) * j / 255;
        int l = (this.rgb >> 8 & 255) * j / 255;
        int i1 = (this.rgb & 255) * j / 255;
        // Puts the channels back together and sets the top byte to all ones, so the result is
        // fully opaque ARGB.
        return -16777216 | k << 16 | l << 8 | i1;
    }

    /** The colours named after the blocks that show them on maps. */
    public static final MapColor AIR = MAP_COLOR_0;
    public static final MapColor FOLIAGE = MAP_COLOR_7;
    public static final MapColor IRON = MAP_COLOR_6;
    public static final MapColor REDSTONE = MAP_COLOR_4;
    public static final MapColor GOLD = MAP_COLOR_30;
    public static final MapColor DIAMOND = MAP_COLOR_31;
    public static final MapColor LAPIS = MAP_COLOR_32;
    public static final MapColor EMERALD = MAP_COLOR_33;

    /** The tint of spruce and birch leaves: no tint of their own is given, so the basic foliage colour. */
    public static int getSpruceColor() {
        return FoliageColor.lookupColor(0.5D, 1.0D);
    }

    /**
     * Makes the same lookup as getSpruceColor, so both methods return the same value.
     */
    public static int getBirchColor() {
        return FoliageColor.lookupColor(0.5D, 1.0D);
    }
}
