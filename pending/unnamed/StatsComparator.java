package unnamed;

import java.util.Comparator;

class StatsComparator implements Comparator{
final SortableScreen gui;
	
	StatsComparator(SortableScreen gui){
		this.gui = gui;
	}

	public int compareEntries(ListEntry o1, ListEntry o2) {
		int key1 = SortKeys.keyOf(o1.getInfo());
		int key2 = SortKeys.keyOf(o2.getInfo());
		SortEntry entry1 = null, entry2 = null;
		if(gui.sortMode == 2){
			entry1 = EntryTables.flagEntries[key1];
			entry2 = EntryTables.flagEntries[key2];
		}
		else if(gui.sortMode == 0){
			entry1 = EntryTables.defaultEntries[key1];
			entry2 = EntryTables.defaultEntries[key2];
		}
		else if(gui.sortMode == 1){
			entry1 = EntryTables.extendedEntries[key1];
			entry2 = EntryTables.extendedEntries[key2];
		}
		// When either entry exists, a missing one sinks to the end in both directions. Rank ties
		// and unsorted mode fall back to ascending key order.
		if(entry1 != null || entry2 != null){
			if(entry1 == null) {
				return 1;
			}
			if(entry2 == null) {
				return -1;
			}
			int rank1 = gui.data.ranker.rank(entry1);
			int rank2 = gui.data.ranker.rank(entry2);
			if(rank1 != rank2) {
				// Only the rank order is flipped by direction, so the key tiebreak stays
				// ascending.
				return (rank1-rank2)*gui.sortDirection;
			}
		}
		return key1 - key2;
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareEntries((ListEntry)o1, (ListEntry) o2);
	}

}
