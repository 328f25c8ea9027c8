package unnamed;

import java.util.Collection;
import java.util.UUID;

/**
 * An entity's value of one attribute: a base value and the modifiers applied to it. The callers'
 * other spellings (getAttribute, getBaseValue, getAttributeValue ...) are offered as defaults over
 * the implementers' own.
 */
public interface AttributeInstance {
    /** The attribute this is a value of. */
    Attribute getLeader();

    /** The base value, before any modifier. */
    double getSpeed();

    void setSpeed(double baseValue);

    /** The modifiers of one operation (0 adds, 1 adds multiples of the sum, 2 multiplies). */
    Collection getNearby(int operation);

    /** All modifiers. */
    Collection getAllies();

    AttributeModifier findById(UUID uuid);

    boolean hasModifier(AttributeModifier modifier);

    void addModifier(AttributeModifier modifier);

    void removeModifier(AttributeModifier modifier);

    /** Removes every modifier. */
    void tick();

    /** The value with all modifiers applied. */
    double getDamage();

    default Attribute getAttribute() {
        return this.getLeader();
    }

    default double getBaseValue() {
        return this.getSpeed();
    }

    default void setBaseValue(double baseValue) {
        this.setSpeed(baseValue);
    }

    default double getAttributeValue() {
        return this.getDamage();
    }

    default double getValue() {
        return this.getDamage();
    }
}
