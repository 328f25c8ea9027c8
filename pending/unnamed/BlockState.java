package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.Collection;

/**
 * Callers cast getValue results to the property's value class, as StainedGlassBlock does.
 */
public interface BlockState {
    Collection getPropertyKeys();

    Comparable getValue(Property2 property);

    BlockState withProperty(Property2 property, Comparable comparable);

    BlockState cycleProperty(Property2 property);

    ImmutableMap getProperties();

    Block getBlock();
}
