package unnamed;

import java.util.Set;
import java.util.TreeSet;

/**
 * A control of the game bound to one key of the keyboard, under a category of the controls list
 * (getKey); the controls screen binds it to another key. Code 0 is no key.
 */
public class KeyBinding implements Comparable<KeyBinding> {
    /** The categories of all the bindings made. */
    private static final Set<String> CATEGORIES = new TreeSet<String>();
    private final String description;
    private final String category;
    private final int defaultKeyCode;
    private int keyCode;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.category = category;
        this.defaultKeyCode = keyCode;
        this.keyCode = keyCode;
        CATEGORIES.add(category);
    }

    /** Whether the bound key is held down now. */
    public boolean isDown() {
        return GameSettings.isKeyDown(this.keyCode);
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

    /** By category, then by what the binding does, so that a category's bindings stay together. */
    @Override
    public int compareTo(KeyBinding other) {
        int byCategory = this.category.compareTo(other.category);
        return byCategory != 0 ? byCategory : this.description.compareTo(other.description);
    }
}
