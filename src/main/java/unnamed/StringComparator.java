/*
 * Orders variant resource locations alphabetically by their string form.
 */
package unnamed;

import java.util.Comparator;

class StringComparator implements Comparator {
    final NamedEntry entry;

    StringComparator(NamedEntry entry) {
        this.entry = entry;
    }

    public int compareNames(VariantResourceLocation entry, VariantResourceLocation entry1) {
        // String.compareTo compares character codes, so uppercase letters sort before lowercase
        // ones.
        return entry.toString().compareTo(entry1.toString());
    }

    @Override
    public int compare(Object o, Object o1) {
        return compareNames((VariantResourceLocation) o,
                (VariantResourceLocation) o1);
    }
}
