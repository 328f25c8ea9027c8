/*
 * Two-way table between objects and integer ids. An identity map gives an object's id, and a list
 * indexed by id gives the object back. The extra methods forward to these lookups.
 */
package unnamed;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

public class IdRegistry implements ObjectIntIterable
{
    private final IdentityHashMap indexByObject = new IdentityHashMap(512);
    private final List orderedValues = Lists.newArrayList();
    
    /**
     * Pads the list with nulls up to the index first, so putAt(a, 3) on an empty table gives
     * [null, null, null, a]. Objects are matched by reference, not equals.
     */
    public void putAt(Object obj, int index)
    {
        indexByObject.put(obj, index);
        while (orderedValues.size() <= index)
        {
            orderedValues.add(null);
        }
        orderedValues.set(index, obj);
    }
    
    public int indexOf(Object obj)
    {
        Integer index = (Integer) indexByObject.get(obj);
        return index == null ? -1 : index.intValue();
    }
    
    public final Object valueAt(int index)
    {
        // Negative ids, ids past the end and padded gaps all yield null.
        return index >= 0 && index < orderedValues.size() ? orderedValues.get(index) : null;
    }
    
    @Override
    public Iterator iterator()
    {
        // Skips the null padding, so iteration yields the stored objects in id order.
        return Iterators.filter(orderedValues.iterator(), Predicates.notNull());
    }
    
    public List getValues()
    {
        return orderedValues;
    }
    

    /*
     * Other spellings the block-state id table is used with (Block.placeholderKey).
     */
    public void put(Object obj, int index)
    {
        putAt(obj, index);
    }

    public int getId(Object obj)
    {
        return indexOf(obj);
    }

    public Object get(int index)
    {
        return valueAt(index);
    }

    /** The block state with this id, as the block-changes packet reads it. */
    public BlockState getById(int index)
    {
        return (BlockState) valueAt(index);
    }

    public Object getByValue(int index)
    {
        return valueAt(index);
    }

    public Object getBlockById(int index)
    {
        return valueAt(index);
    }

    public List keys()
    {
        return getValues();
    }
}
