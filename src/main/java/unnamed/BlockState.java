package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.Collection;

/**
 * Callers cast getValue results to the property's value class, as StainedGlassBlock does.
 */
public interface BlockState {
    Collection getPropertyKeys();

    <T extends Comparable> T getValue(Property2 property);

    /** The value of a boolean property, typed, so callers may test it without a cast. */
    default Boolean getValue(BooleanProperty property) {
        return (Boolean) this.getValue((Property2) property);
    }

    /** The value of an integer property, typed, so callers may compare it without a cast. */
    default Integer getValue(PropertyInteger property) {
        return (Integer) this.getValue((Property2) property);
    }

    /** The value of a facing property, typed, so callers may switch on it or call Direction's members. */
    default Direction getValue(PlantTypeProperty property) {
        return (Direction) this.getValue((Property2) property);
    }

    BlockState withProperty(Property2 property, Comparable comparable);

    BlockState cycleProperty(Property2 property);

    ImmutableMap getProperties();

    Block getBlock();

    /*
     * Other spellings the callers use.
     */
    default <T extends Comparable> T get(Property2 property) {
        return this.getValue(property);
    }

    default <T extends Comparable> T getProperty(Property2 property) {
        return this.getValue(property);
    }

    default BlockState setStateFromVariant(Property2 property, Comparable value) {
        return this.withProperty(property, value);
    }

    default Material getMaterial() {
        return this.getBlock().getMaterial();
    }

    default int getMetadata() {
        return this.getBlock().getMetaFromState(this);
    }

    static BlockState getDefaultState(Block block) {
        return block.getDefaultState();
    }

    default BlockState setValue(Property2 property, Comparable value) {
        return this.withProperty(property, value);
    }

    /** The default state of this state's block. */
    default BlockState defaultState() {
        return this.getBlock().getDefaultState();
    }

    default BlockState withMeta(Property2 property, Comparable value) {
        return this.withProperty(property, value);
    }

    /**
     * Another spelling of withProperty. A property this state does not have stands for the state's
     * own property of the same name, set to the value of the same name: the big tree sets the axis
     * of its logs through the plain axis property (AxisPlantBase.AXIS).
     */
    default BlockState with(Property2 property, Comparable value) {
        if (!this.getProperties().containsKey(property)) {
            for (Object key : this.getProperties().keySet()) {
                Property2 own = (Property2) key;
                if (own.getName().equals(property.getName())) {
                    for (Object ownValue : own.getValues()) {
                        if (own.nameOf((Comparable) ownValue).equals(property.nameOf(value))) {
                            return this.withProperty(own, (Comparable) ownValue);
                        }
                    }
                }
            }
        }
        return this.withProperty(property, value);
    }
}
