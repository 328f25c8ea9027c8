/*
 * One profiler entry: a name with its share of its parent's time and of the root time, sorted by
 * descending share.
 */
package unnamed;

public final class ProfileResult implements Comparable {
    public double percentage;
    public double globalPercentage;
    public String name;

    public ProfileResult(String name, double percentage, double globalPercentage) {
        this.name = name;
        this.percentage = percentage;
        this.globalPercentage = globalPercentage;
    }

    public int compare(ProfileResult other) {
        // A higher percentage sorts first; equal percentages fall back to reverse name order.
        return other.percentage < percentage ? -1 : other.percentage > percentage ? 1 : other.name.compareTo(name);
    }

    public int getColor() {
        // Derived from the name's hash, so a given name always gets the same colour.
        return (name.hashCode() & 11184810) + 4473924;
    }

    @Override
    public int compareTo(Object target) {
        return compare((ProfileResult) target);
    }
}
