package unnamed;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Maps;
import com.google.common.collect.Table;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * One block state: a block with one value for each of its properties. BlockStateContainer builds
 * every combination once and then links each state to its neighbours (the same state with one
 * property changed), so withProperty is a table lookup that never creates a state.
 */
public class StateImplementation extends AbstractBlockState {
    private final Block block;
    private final ImmutableMap properties;
    private ImmutableTable propertyValueTable;

    public StateImplementation(Block block, ImmutableMap properties, ImmutableTable propertyValueTable) {
        this.block = block;
        this.properties = properties;
        this.propertyValueTable = propertyValueTable;
    }

    @Override
    public Collection getPropertyKeys() {
        return this.properties.keySet();
    }

    @Override
    public <T extends Comparable> T getValue(Property2 property) {
        if (!this.properties.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.block.getBlockState());
        }
        return (T) property.getValueClass().cast(this.properties.get(property));
    }

    @Override
    public BlockState withProperty(Property2 property, Comparable value) {
        if (!this.properties.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.block.getBlockState());
        } else if (!property.getValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + Block.REGISTRY.getNameForObject(this.block) + ", it is not an allowed value");
        }
        return this.properties.get(property) == value ? this : (BlockState) this.propertyValueTable.get(property, value);
    }

    @Override
    public ImmutableMap getProperties() {
        return this.properties;
    }

    @Override
    public Block getBlock() {
        return this.block;
    }

    @Override
    public ImmutableTable buildTable() {
        return this.propertyValueTable;
    }

    /**
     * Fills the neighbour table from the map of every property-value map to its state. Entries
     * for the state's own values are left out, since withProperty answers those with this.
     */
    public void populateNeighbors(Map statesByValues) {
        if (this.propertyValueTable != null) {
            throw new IllegalStateException();
        }
        Table table = HashBasedTable.create();
        Iterator properties = this.properties.keySet().iterator();
        while (properties.hasNext()) {
            Property2 property = (Property2) properties.next();
            Iterator values = property.getValues().iterator();
            while (values.hasNext()) {
                Comparable value = (Comparable) values.next();
                if (!value.equals(this.properties.get(property))) {
                    Map key = Maps.newHashMap(this.properties);
                    key.put(property, value);
                    table.put(property, value, statesByValues.get(key));
                }
            }
        }
        this.propertyValueTable = ImmutableTable.copyOf(table);
    }

    @Override
    public boolean equals(Object other) {
        return this == other;
    }

    @Override
    public int hashCode() {
        return this.properties.hashCode();
    }
}
