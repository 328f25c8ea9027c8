package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * A control of the game bound to one key of the keyboard, under a category of the controls list
 * (getKey); the controls screen binds it to another key. Code 0 is no key. A binding is down while
 * its key is held, as the client reports the keys pressed and released in the world.
 */
public class KeyBinding implements Comparable<KeyBinding> {
    /** The categories of all the bindings made. */
    private static final Set<String> CATEGORIES = new TreeSet<String>();
    private final String description;
    private final String category;
    private final int defaultKeyCode;
    private int keyCode;
    /** The codes of the keys held down now. */
    private static final Set<Integer> HELD = new HashSet<Integer>();

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.category = category;
        this.defaultKeyCode = keyCode;
        this.keyCode = keyCode;
        CATEGORIES.add(category);
    }

    /** Whether the bound key is held down now. */
    public boolean isDown() {
        return this.keyCode != 0 && HELD.contains(this.keyCode);
    }

    /** Records the key as pressed or released. */
    public static void setKeyBindState(int keyCode, boolean pressed) {
        if (pressed) {
            HELD.add(keyCode);
        } else {
            HELD.remove(keyCode);
        }
    }

    /** Lets go of every key, as when a screen takes the keyboard. */
    public static void unPressAllKeys() {
        HELD.clear();
    }

    public int getKeyCode() {
        return this.keyCode;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public int getDefaultKeyCode() {
        return this.defaultKeyCode;
    }

    /** The translation key of what the binding does ("key.forward"). */
    public String getName() {
        return this.description;
    }

    /** The translation key of its category ("key.categories.movement"). */
    public String getKey() {
        return this.category;
    }

    public static Set<String> getNames() {
        return CATEGORIES;
    }

    /** The categories in the order the controls list shows them; others follow by name. */
    private static final java.util.List<String> CATEGORY_ORDER = java.util.Arrays.asList("key.categories.movement", "key.categories.inventory", "key.categories.multiplayer");

    /** By category, then by what the binding does, so that a category's bindings stay together. */
    @Override
    public int compareTo(KeyBinding other) {
        int byCategory = Integer.compare(categoryRank(this.category), categoryRank(other.category));
        if (byCategory == 0) {
            byCategory = this.category.compareTo(other.category);
        }
        return byCategory != 0 ? byCategory : this.description.compareTo(other.description);
    }

    private static int categoryRank(String category) {
        int rank = CATEGORY_ORDER.indexOf(category);
        return rank < 0 ? CATEGORY_ORDER.size() : rank;
    }
}
