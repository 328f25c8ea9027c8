package unnamed;

/** The group of the add-on layer's config that owns {@link ConfigValue}s. */
public class ConfigGroup {
}
