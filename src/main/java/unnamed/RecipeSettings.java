/*
 * A numeric tag whose subclasses supply six abstract getters, one for each primitive number type.
 * Each as-method returns its matching getter's value, so a subclass overrides only the getters.
 */
package unnamed;

public abstract class RecipeSettings extends Tag
{   
    public abstract long getTicks();

    public abstract int getCount();

    public abstract short getDelay();

    public abstract byte getMode();

    public abstract double getScale();

    public abstract float getWeight();

    /** The accessors under the names the compound and list tags read them by. */
    public long asLong() {
        return getTicks();
    }

    public int asInt() {
        return getCount();
    }

    public short asShort() {
        return getDelay();
    }

    public byte asByte() {
        return getMode();
    }

    public double asDouble() {
        return getScale();
    }

    public float asFloat() {
        return getWeight();
    }
}
