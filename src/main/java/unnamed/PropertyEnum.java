/*
 * Enum-valued block-state property: the allowed constants are kept in an immutable set in the
 * given order, and each constant's TextProvider text serves as its name. Every static factory ends
 * in createFromCollection, passing either all constants of the enum class, those that pass a
 * predicate, or an explicit list. Each value must be an Enum that implements TextProvider, or
 * construction fails with a ClassCastException.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class PropertyEnum extends AbstractProperty {
    private final ImmutableSet allowedValues;
    private final Map nameToValue = Maps.newHashMap();

    protected PropertyEnum(String name, Class valueClass, Collection values) {
        super(name, valueClass);
        this.allowedValues = ImmutableSet.copyOf(values);
        Iterator iterator = values.iterator();

        while (iterator.hasNext()) {
            Enum oenum = (Enum) iterator.next();
            String s = ((TextProvider) oenum).text();

            // Two constants with equal text, or one constant listed twice, are rejected here,
            // because nameToValue maps each name back to a single value.
            if (this.nameToValue.containsKey(s)) {
                throw new IllegalArgumentException("Multiple values have the same name \'" + s + "\'");
            }

            this.nameToValue.put(s, oenum);
        }
    }

    @Override
    public Collection getValues()
    {
        return this.allowedValues;
    }

    public String nameOf(Enum oenum)
    {
        return ((TextProvider)oenum).text();
    }

    public static PropertyEnum create(String name, Class valueClass) {
        return createFiltered(name, valueClass, Predicates.alwaysTrue());
    }

    public static PropertyEnum createFiltered(String name, Class valueClass, Predicate predicate) {
        // Collections2.filter gives a lazy view over a fresh list, so the predicate is applied
        // while the constructor iterates that view.
        return createFromCollection(name, valueClass, Collections2.filter(Lists.newArrayList(valueClass.getEnumConstants()), predicate));
    }

    public static PropertyEnum createFromEnums(String name, Class valueClass, Enum... oenum) {
        return createFromCollection(name, valueClass, Lists.newArrayList(oenum));
    }

    public static PropertyEnum createFromCollection(String name, Class valueClass, Collection collection) {
        return new PropertyEnum(name, valueClass, collection);
    }

    @Override
    public String nameOf(Comparable comparable)
    {
        // A value that is not an Enum fails here with a ClassCastException.
        return this.nameOf((Enum)comparable);
    }

    public static PropertyEnum create(String name, Class valueClass, Predicate predicate) {
        return createFiltered(name, valueClass, predicate);
    }

    /** Another spelling of nameOf. */
    public String getName(Comparable comparable) {
        return this.nameOf(comparable);
    }
}
