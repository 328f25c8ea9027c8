package unnamed;

import java.util.EnumSet;
import java.util.Set;

/**
 * Which of a position-and-look packet's values are relative to the player's current ones rather
 * than absolute; a set travels as one byte, a bit for each.
 */
public enum TagSet {
    X,
    Y,
    Z,
    Y_ROT,
    X_ROT;

    private int getBit() {
        return 1 << ordinal();
    }

    public static Set<TagSet> byId(int id) {
        Set<TagSet> set = EnumSet.noneOf(TagSet.class);
        for (TagSet tag : values()) {
            if ((id & tag.getBit()) != 0) {
                set.add(tag);
            }
        }
        return set;
    }

    public static int getId(Set<TagSet> set) {
        int id = 0;
        for (TagSet tag : set) {
            id |= tag.getBit();
        }
        return id;
    }
}
