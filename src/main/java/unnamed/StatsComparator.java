package unnamed;

import java.util.Comparator;

class StatsComparator implements Comparator{
final SortableSlotList gui;
	
	StatsComparator(SortableSlotList gui){
		this.gui = gui;
	}

	public int compareEntries(ItemStatistic o1, ItemStatistic o2) {
		int key1 = Item.getIdFromItem(o1.getInfo());
		int key2 = Item.getIdFromItem(o2.getInfo());
		Statistic entry1 = null, entry2 = null;
		if(gui.sortMode == 2){
			entry1 = StatList.itemUseStats[key1];
			entry2 = StatList.itemUseStats[key2];
		}
		else if(gui.sortMode == 0){
			entry1 = StatList.itemBreakStats[key1];
			entry2 = StatList.itemBreakStats[key2];
		}
		else if(gui.sortMode == 1){
			entry1 = StatList.itemCraftStats[key1];
			entry2 = StatList.itemCraftStats[key2];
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
			int rank1 = gui.owner.stats.readStat(entry1);
			int rank2 = gui.owner.stats.readStat(entry2);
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
		return compareEntries((ItemStatistic)o1, (ItemStatistic) o2);
	}

}
