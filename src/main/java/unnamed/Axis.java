/*
 * Names the three coordinate axes, each with a lowercase name and a Plane, so only Y is vertical.
 * A static table built at class load lets byName turn a string back into a constant. As a Guava
 * Predicate, an axis accepts exactly the Directions that lie along it.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Maps;

import java.util.Map;

public enum Axis implements TextProvider, Predicate {

    X ("X", 0, "X", 0, "x", Plane.HORIZONTAL),
    Y ("Y", 1, "Y", 1, "y", Plane.VERTICAL),
    Z ("Z", 2, "Z", 2, "z", Plane.HORIZONTAL);

    /**
     * Keyed by lowercase name and filled by the static block below, so every lookup sees all three
     * constants.
     */
    private static final Map BY_NAME = Maps.newHashMap();
    private final String name;
    private final Plane plane;

    private Axis(final String enumName, final int enumOrdinal, final String upperName, final int index, final String name, final Plane plane) {
        this.name = name;
        this.plane = plane;
    }

    public static Axis byName(final String name) {
        // Case-insensitive, so "Y" and "y" both yield Y; a null or unknown name gives null.
        return (name == null) ? null : ((Axis) Axis.BY_NAME.get(name.toLowerCase()));
    }

    public String getName() {
        return this.name;
    }

    public boolean isVertical() {
        return this.plane == Plane.VERTICAL;
    }

    public boolean isHorizontal() {
        return this.plane == Plane.HORIZONTAL;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public boolean matches(final Direction direction) {
        return direction != null && direction.getAxis() == this;
    }

    public Plane getPlane() {
        return this.plane;
    }

    @Override
    public String text() {
        return this.name;
    }

    @Override
    public boolean apply(final Object name) {
        // Casts to Direction, so a null argument yields false through matches.
        return this.matches((Direction) name);
    }

    static {
        for (final Axis axis : values()) {
            Axis.BY_NAME.put(axis.getName().toLowerCase(), axis);
        }
    }
}
