/*
 * Builds every state a block can take. The properties are sorted, and the cartesian product of
 * their value collections gives one value list per state. Each list is zipped with the properties
 * into a property-to-value map, and that map is wrapped in a StateImplementation. A second pass
 * gives each state the full map-to-state table. The finished list is returned as is by
 * getCombinations, getValidStates and getPropertyKeys, and its first entry is the default.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BlockStateContainer
{
    private static final Joiner COMMA_JOINER = Joiner.on(", ");
    private static final Function PROPERTY_NAME_FUNCTION = new PropertyNameFunction();
    private final Block block;
    /**
     * Properties in the order set by PropertyKeyComparator; each product list holds its values in
     * this same order.
     */
    private final ImmutableList properties;
    private final ImmutableList combinations;

    public BlockStateContainer(Block blockstate, Property2... aproperty)
    {
        block = blockstate;
        // Sorting comes before collectValues and the product, so zip pairs each property with a
        // value from its own collection.
        java.util.Arrays.sort(aproperty, new PropertyKeyComparator(this));
        properties = ImmutableList.copyOf(aproperty);
        LinkedHashMap linkedhashmap = Maps.newLinkedHashMap();
        ArrayList arraylist = Lists.newArrayList();
        // Example: two properties with 2 and 3 values give 6 lists, so 6 states.
        for (Iterator iterator = CartesianProduct.cartesianProduct(collectValues()).iterator(); iterator.hasNext();)
        {
            List list = (List)iterator.next();
            Map map = Zips.zip(properties, list);
            StateImplementation stateimplementation = new StateImplementation(blockstate, ImmutableMap.copyOf(map), null);
            linkedhashmap.put(map, stateimplementation);
            arraylist.add(stateimplementation);
        }

        StateImplementation stateimplementation1;
        // populateNeighbors runs only after the loop above has put every state in the table, so a
        // neighbor's map can always be found there.
        for (Iterator iterator1 = arraylist.iterator(); iterator1.hasNext(); stateimplementation1.populateNeighbors(linkedhashmap))
        {
            stateimplementation1 = (StateImplementation)iterator1.next();
        }

        combinations = ImmutableList.copyOf(arraylist);
    }

    public ImmutableList getCombinations()
    {
        return combinations;
    }

    private List collectValues()
    {
        ArrayList arraylist = Lists.newArrayList();
        for (int i = 0; i < properties.size(); i++)
        {
            arraylist.add(((Property2)properties.get(i)).getValues());
        }

        return arraylist;
    }

    public BlockState getDefaultCombination()
    {
        // The first combination the product yields; getBaseState also returns it.
        return (BlockState)combinations.get(0);
    }

    public Block getBlock()
    {
        return block;
    }

    public Collection getProperties()
    {
        return properties;
    }

    @Override
    public String toString()
    {
        return Objects.toStringHelper(this).add("block", Block.REGISTRY.getNameForObject(block)).add("properties", Iterables.transform(properties, PROPERTY_NAME_FUNCTION)).toString();
    }

    public BlockState getBaseState()
    {
        return getDefaultCombination();
    }

    public ImmutableList getValidStates()
    {
        return combinations;
    }

    /** The container's states, as the block state mappers walk them. */
    public ImmutableList getPropertyKeys()
    {
        return getValidStates();
    }
}
