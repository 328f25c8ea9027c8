/*
 * Groups an owner, a target and a class in three final fields that are readable within the package
 * and set once at construction through the private constructor.
 */
package unnamed;

class FacingEntry {
    final EntryTarget switchMap;
    final Class entryClass;
    final EntryOwner owner;

    private FacingEntry(EntryOwner owner, EntryTarget switchMap, Class entryClass) {
        this.owner = owner;
        this.switchMap = switchMap;
        this.entryClass = entryClass;
    }

    // Package-visible constructor; the last argument is ignored.
    FacingEntry(EntryOwner owner, EntryTarget switchMap, Class entryClass, Object unused) {
        this(owner, switchMap, entryClass);
    }
}
