/*
 * Supplies snooper data and decides whether reports are sent.
 */
package unnamed;

public interface SnooperInfoProvider {
    void addInfoToSnooper(Snooper snooper);

    void addServerTypeInfo(Snooper snooper);

    boolean isSnooperEnabled();
}
