/*
 * Immutable named entry with key, priority, weight, category and flags, ordered highest priority
 * first with ties broken by name.
 */
package unnamed;

public class WeightedEntry implements Comparable {
  private final String name;
  private final String key;
  private final long priority;
  private final long weight;
  private final boolean enabled;
  private final Category category;
  private final boolean rare;
  private final boolean unique;

  public WeightedEntry(String name, String key, long priority, long weight, Category category, boolean enabled, boolean rare, boolean unique) {
    this.name = name;
    this.key = key;
    this.priority = priority;
    this.weight = weight;
    this.category = category;
    this.enabled = enabled;
    this.rare = rare;
    this.unique = unique;
  }

  public String getName() {
    return name;
  }

  public String getKey() {
    return key;
  }

  public long getWeight() {
    return weight;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public long getPriority() {
    return priority;
  }

  public int compareByPriority(WeightedEntry other) {
    // Returns 1 when this priority is lower, so sorting puts larger priorities first; priorities 5
    // and 2 sort 5 before 2, and equal priorities fall back to name order.
    return priority < other.priority ? 1 : priority > other.priority ? -1 : name.compareTo(other.name);
  }

  public Category getCategory() {
    return category;
  }

  public boolean isRare() {
    return rare;
  }

  public boolean isUnique() {
    return unique;
  }

  @Override
  public int compareTo(Object o) {
    // Casts without a check, so comparing with any object that is not a WeightedEntry throws
    // ClassCastException.
    return compareByPriority(((WeightedEntry) o));
  }
}
