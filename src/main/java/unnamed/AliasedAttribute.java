package unnamed;

/**
 * An attribute whose values are kept between a minimum and a maximum; it may also be known under
 * a second, readable name (its alias).
 */
public class AliasedAttribute implements Attribute {
    private final Attribute parent;
    private final String name;
    private final double defaultValue;
    private final double minimumValue;
    private final double maximumValue;
    private String alias;
    private boolean shouldWatch;

    public AliasedAttribute(Attribute parent, String name, double defaultValue, double minimumValue, double maximumValue) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null!");
        }
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
        }
        if (defaultValue < minimumValue) {
            throw new IllegalArgumentException("Default value cannot be lower than minimum value!");
        }
        if (defaultValue > maximumValue) {
            throw new IllegalArgumentException("Default value cannot be bigger than maximum value!");
        }
        this.parent = parent;
        this.name = name;
        this.defaultValue = defaultValue;
        this.minimumValue = minimumValue;
        this.maximumValue = maximumValue;
    }

    public AliasedAttribute setName(String alias) {
        this.alias = alias;
        return this;
    }

    public String getAlias() {
        return this.alias;
    }

    public AliasedAttribute setTrackable(boolean shouldWatch) {
        this.shouldWatch = shouldWatch;
        return this;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public double getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public boolean isShouldWatch() {
        return this.shouldWatch;
    }

    @Override
    public Attribute getParent() {
        return this.parent;
    }

    @Override
    public double clampValue(double value) {
        return Math.max(this.minimumValue, Math.min(this.maximumValue, value));
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Attribute && this.name.equals(((Attribute) other).getName());
    }
}
