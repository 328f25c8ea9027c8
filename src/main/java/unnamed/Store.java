/*
 * Wraps a Node and forwards each query and update to it, so the Store holds no state beyond that
 * node. The Node method each call reaches does not always share its name: isReadable asks hasFlag,
 * isWritable asks isEnabled, isVisible asks isActive, and saveAll calls clearChildren. listEntries
 * is the only method that builds something new, a list of ScoreEntry objects made from the node's
 * children.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class Store
{

    private Node tree;

    public Store(Node tree)
    {
        this.tree = tree;
    }

    public String getName()
    {
        return this.tree.getName();
    }

    public boolean hasEntry(String name)
    {
        return this.tree.hasEntry(name);
    }

    public boolean hasEntryOf(String name, Binding bindingIn)
    {
        return this.tree.hasEntryOf(name, bindingIn);
    }

    public boolean isLocked(String name)
    {
        return this.tree.isLocked(name);
    }

    public boolean isReadable(String itemName)
    {
        return this.tree.hasFlag(itemName);
    }

    public boolean isWritable(String itemName)
    {
        return this.tree.isEnabled(itemName);
    }

    public boolean isVisible(String itemName)
    {
        return this.tree.isActive(itemName);
    }

    public void putValue(String name, String value)
    {
        this.tree.setValue(name, value);
    }

    public void saveAll()
    {
        this.tree.clearChildren();
    }

    /**
     * Wraps each child of the node in a new ScoreEntry. A child that is not an Option makes the
     * cast throw, and a node with no children gives an empty list.
     */
    public List listEntries()
    {
        ArrayList arraylist = Lists.newArrayList();
        Collection collection = this.tree.getChildren();
        Iterator iterator = collection.iterator();

        while (iterator.hasNext())
        {
            Option option = (Option)iterator.next();
            arraylist.add(new ScoreEntry(option));
        }

        return arraylist;
    }

}
