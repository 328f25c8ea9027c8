/*
 * Holds a banner's base colour and its pattern entries, loaded either from an item stack (readNbt)
 * or from a saved compound (readFromNbt), and writes them back with writeNbt, which copy() also
 * uses to build an update packet. The pattern list, colour list and name string are derived lazily
 * by refresh(), which each of the three getters calls first; both loaders null the cached lists so
 * the next getter rebuilds them. The static helpers read or trim pattern data directly on an item
 * stack without needing an instance.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class BannerPatterns extends TileEntity {
    private int color;
    private ListTag patterns;
    private boolean ready;
    private List patternList;
    private List colorList;
    private String cachedName;

    public void readNbt(ItemStack stack) {
        // Cleared first so a stack without pattern data does not keep patterns from an earlier
        // load.
        patterns = null;

        if (!stack.hasTag() || !stack.getTag().hasKeyOfType("BlockEntityTag", 10)) {
            // The mask keeps the low four bits, so the colour is 0 to 15; metadata 20 gives 4.
            color = stack.getMetadata() & 15;
        } else {
            NbtCompound tag = stack.getTag().getCompound("BlockEntityTag");

            if (tag.hasKey("Patterns")) {
                patterns = (ListTag) tag.getList("Patterns", 10).copy();
            }

            if (tag.hasKeyOfType("Base", 99)) {
                color = tag.getInt("Base");
            } else {
                color = stack.getMetadata() & 15;
            }
        }

        // Nulling both lists makes the next getter rebuild from the new data, and ready lets
        // refresh build the lists instead of only blanking the name.
        patternList = null;
        colorList = null;
        cachedName = "";
        ready = true;
    }

    @Override
    public void writeNbt(NbtCompound tag) {
        super.writeNbt(tag);
        tag.setInt("Base", color);

        if (patterns != null) {
            tag.setTag("Patterns", patterns);
        }
    }

    @Override
    public void readFromNbt(NbtCompound tag) {
        super.readFromNbt(tag);
        color = tag.getInt("Base");
        // Unlike readNbt, there is no presence check here, and the list is assigned as returned.
        patterns = tag.getList("Patterns", 10);
        patternList = null;
        colorList = null;
        // Set to null here but to "" in readNbt; either way refresh rebuilds, because the lists
        // are also null.
        cachedName = null;
        ready = true;
    }

    @Override
    public Packet copy() {
        NbtCompound compound = new NbtCompound();
        writeNbt(compound);
        // The packet carries the position, the value 6 and the compound filled by writeNbt.
        return new UpdateTileEntityPacket(pos, 6, compound);
    }

    public int getColor() {
        return color;
    }

    public static int getBaseColor(ItemStack stack) {
        NbtCompound tag = stack.getSubTag("BlockEntityTag", false);
        // Falls back to the whole metadata value, without the & 15 mask that readNbt applies.
        return tag != null && tag.hasKey("Base") ? tag.getInt("Base") : stack.getMetadata();
    }

    public static int getPatternCount(ItemStack stack) {
        NbtCompound tag = stack.getSubTag("BlockEntityTag", false);
        // Reports 0 when the stack has no block entity data or no Patterns key.
        return tag != null && tag.hasKey("Patterns") ? tag.getList("Patterns", 10).size() : 0;
    }

    public List getPatternList() {
        refresh();
        return patternList;
    }

    public List getColors() {
        refresh();
        return colorList;
    }

    public String getName() {
        refresh();
        return cachedName;
    }

    /**
     * Rebuilds when any cache is null: the base colour comes first, then every pattern whose name
     * resolves, and names that do not resolve are skipped in both lists and the name. For base 3
     * and one pattern with code "cr" and colour 5, the name is "b3cr5".
     */
    private void refresh() {
        if (patternList == null || colorList == null || cachedName == null) {
            // Before any load, only the name is set; the lists stay null, so the getters return
            // null and each call tries again.
            if (!ready) {
                cachedName = "";
            } else {
                patternList = Lists.newArrayList();
                colorList = Lists.newArrayList();
                patternList.add(PatternType.BASE);
                colorList.add(DyeColor.fromLegacyId(color));
                cachedName = (new StringBuilder()).append("b").append(color).toString();

                if (patterns != null) {
                    for (int i = 0; i < patterns.size(); i++) {
                        NbtCompound tag = patterns.getCompoundAt(i);
                        PatternType bannerPattern = PatternType.byName(tag.getString("Pattern"));

                        if (bannerPattern != null) {
                            patternList.add(bannerPattern);
                            int colorID = tag.getInt("Color");
                            colorList.add(DyeColor.fromLegacyId(colorID));
                            cachedName = (new StringBuilder()).append(cachedName).append(bannerPattern.getCode()).append(colorID).toString();
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops the final pattern entry; when that empties the list, the whole BlockEntityTag is
     * removed, and then the stack's tag too if nothing else is left in it.
     */
    public static void removeLastPattern(ItemStack stack) {
        NbtCompound tag = stack.getSubTag("BlockEntityTag", false);

        if (tag != null) {
            if (tag.hasKeyOfType("Patterns", 9)) {
                ListTag patterns = tag.getList("Patterns", 10);

                if (patterns.size() > 0) {
                    patterns.removeAt(patterns.size() - 1);

                    if (patterns.isEmpty()) {
                        stack.getTag().remove("BlockEntityTag");

                        if (stack.getTag().isEmpty()) {
                            stack.setTag(null);
                        }
                    }
                }
            }
        }
    }
}
