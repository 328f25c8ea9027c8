package unnamed;

/**
 * A kind of value an entity has (maximum health, movement speed ...): its name, its default, the
 * range its values are clamped to, and an optional parent whose modifiers also apply to it.
 */
public interface Attribute {
    String getName();

    double clampValue(double value);

    double getDefaultValue();

    /** Whether changes of the value are sent to the clients. */
    boolean isShouldWatch();

    Attribute getParent();
}
