package unnamed;

/**
 * Base of the numeric tags (byte, short, int, long, float, double): each reads as every number
 * type. IntTag names its getters getTicks/getCount/getDelay/getMode/getScale/getWeight; those
 * and the as* getters call round to whichever a tag overrides.
 */
public abstract class NumberTag extends Tag {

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

    public long getTicks() {
        return asLong();
    }

    public int getCount() {
        return asInt();
    }

    public short getDelay() {
        return asShort();
    }

    public byte getMode() {
        return asByte();
    }

    public double getScale() {
        return asDouble();
    }

    public float getWeight() {
        return asFloat();
    }
}
