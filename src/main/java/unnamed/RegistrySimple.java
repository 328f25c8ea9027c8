/*
 * Registry backed by a HashMap; createMap builds the map and keeps it in entries so clearEntries
 * can empty it later.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public class RegistrySimple extends RegistryBase {

    private Map entries;

    @Override
    protected Map createMap() {
        this.entries = Maps.newHashMap();
        return this.entries;
    }

    /**
     * Keys each PatternEntry by its own getKey value.
     */
    public void addEntry(PatternEntry entry) {
        addEntry(entry.getKey(), entry);
    }

    public void clearEntries() {
        this.entries.clear();
    }
}
