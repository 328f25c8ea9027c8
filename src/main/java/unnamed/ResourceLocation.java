package unnamed;

import org.apache.commons.lang3.Validate;

/**
 * A namespaced resource path, "namespace:path"; without a namespace it is "minecraft". Both parts
 * are lower-cased, so locations compare without regard to case.
 */
public class ResourceLocation {
    protected final String namespace;
    protected final String path;

    protected ResourceLocation(int ignored, String... parts) {
        this.namespace = parts[0] == null || parts[0].isEmpty() ? "minecraft" : parts[0].toLowerCase();
        this.path = parts[1].toLowerCase();
        Validate.notNull(this.path);
    }

    public ResourceLocation(String location) {
        this(0, split(location));
    }

    public ResourceLocation(String namespace, String path) {
        this(0, namespace, path);
    }

    /** Splits "namespace:path" into its two parts; the namespace is "minecraft" without a colon. */
    protected static String[] split(String location) {
        String[] parts = new String[] {"minecraft", location};
        int colon = location.indexOf(':');
        if (colon >= 0) {
            parts[1] = location.substring(colon + 1);
            if (colon > 1) {
                parts[0] = location.substring(0, colon);
            }
        }
        return parts;
    }

    public String getNamespace() {
        return this.namespace;
    }

    public String getPath() {
        return this.path;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResourceLocation)) {
            return false;
        }
        ResourceLocation location = (ResourceLocation) other;
        return this.namespace.equals(location.namespace) && this.path.equals(location.path);
    }

    @Override
    public int hashCode() {
        return 31 * this.namespace.hashCode() + this.path.hashCode();
    }

    @Override
    public String toString() {
        return this.namespace + ':' + this.path;
    }
}
