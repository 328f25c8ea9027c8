package unnamed;

import java.util.Comparator;

class StringComparator implements Comparator {
    final NamedEntry entry;

    StringComparator(NamedEntry entry) {
        this.entry = entry;
    }

    /**
     * Orders locations by their toString text, which gives case-sensitive lexicographic order.
     */
    public int compareNames(ItemModelLocation entry, ItemModelLocation entry1) {
        return entry.toString().compareTo(entry1.toString());
    }

    @Override
    public int compare(Object o, Object o1) {
        return compareNames((ItemModelLocation) o,
                (ItemModelLocation) o1);
    }
}
