/*
 * Holds a block-state property's name and value class, and derives text, equality and hashing from
 * them; subclasses supply the allowed values through getValues, which toString reads.
 */
package unnamed;

import com.google.common.base.Objects;

public abstract class AbstractProperty implements Property2 {
    private final Class valueClass;
    private final String name;

    protected AbstractProperty(String name, Class valueClass) {
        this.valueClass = valueClass;
        this.name = name;
    }

    @Override
    public String getName()
    {
        return this.name;
    }

    @Override
    public Class getValueClass()
    {
        return this.valueClass;
    }

    @Override
    public String toString()
    {
        return Objects.toStringHelper(this).add("name", this.name).add("clazz", this.valueClass).add("values", this.getValues()).toString();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (o != null && this.getClass() == o.getClass())
        {
            AbstractProperty property = (AbstractProperty)o;
            // Equality needs the same runtime class, value class and name; the allowed values are
            // never compared, so two properties that differ only in their values count as equal.
            return !this.valueClass.equals(property.valueClass) ? false : this.name.equals(property.name);
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        return 31 * this.valueClass.hashCode() + this.name.hashCode();
    }
}
