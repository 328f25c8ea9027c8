/*
 * Defines a property whose value set is exactly the two Boolean values, each named by its toString
 * form, "true" or "false"; create is the factory.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;

public class BooleanProperty extends AbstractProperty {

    private final ImmutableSet VALUES = ImmutableSet.of(Boolean.valueOf(true), Boolean.valueOf(false));

    protected BooleanProperty(String name) {
        super(name, Boolean.class);
    }

    @Override
    public Collection getValues() {
        return VALUES;
    }

    public static BooleanProperty create(String name) {
        return new BooleanProperty(name);
    }

    public String nameOf(Boolean value) {
        return value.toString();
    }

    /**
     * Casts to Boolean, so a non-Boolean argument throws ClassCastException.
     */
    @Override
    public String nameOf(Comparable comparable) {
        return nameOf((Boolean) comparable);
    }
}
