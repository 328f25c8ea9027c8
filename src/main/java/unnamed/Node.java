package unnamed;

import java.util.List;

/**
 * Every lookup takes a path except hasKey, which takes a name.
 */
public interface Node
{
    public String getName();

    public SaveHandler getChild(String path, boolean ignoreTag);

    public List getChildren();

    public void clearChildren();

    public WorldInfo getChildNode(String path);

    public boolean hasFlag(String path);

    public boolean isEnabled(String path);

    public void setValue(String path, String value);

    public boolean hasValue(String path);

    public boolean hasNode(String path);

    /**
     * Overloads hasValue(String) with a ProgressListener argument.
     */
    public boolean hasValue(String path, ProgressListener type);

    public boolean hasKey(String name);

    /* The queries a Store passes on by these names (origin unknown; nothing in the tree implements a Node). */

    public boolean hasEntry(String name);

    public boolean hasEntryOf(String name, Binding binding);

    public boolean isLocked(String name);

    public boolean isActive(String name);
}
