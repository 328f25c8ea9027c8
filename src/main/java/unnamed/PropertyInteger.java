package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;

/**
 * A block-state property over the whole numbers from min to max, both included.
 */
public class PropertyInteger extends AbstractProperty {
    private final ImmutableSet allowedValues;

    protected PropertyInteger(String name, int min, int max) {
        super(name, Integer.class);
        if (min < 0) {
            throw new IllegalArgumentException("Min value of " + name + " must be 0 or greater");
        } else if (max <= min) {
            throw new IllegalArgumentException("Max value of " + name + " must be greater than min (" + min + ")");
        }
        ImmutableSet.Builder values = ImmutableSet.builder();
        for (int i = min; i <= max; ++i) {
            values.add(Integer.valueOf(i));
        }
        this.allowedValues = values.build();
    }

    public static PropertyInteger create(String name, int min, int max) {
        return new PropertyInteger(name, min, max);
    }

    @Override
    public Collection getValues() {
        return this.allowedValues;
    }

    @Override
    public String nameOf(Comparable value) {
        return value.toString();
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && this.allowedValues.equals(((PropertyInteger) other).allowedValues);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + this.allowedValues.hashCode();
    }
}
