package unnamed;

import java.util.ArrayList;

/**
 * The statistics screen's items page: a row for each item the player has broken, crafted or used,
 * with those three counts in columns that the header sorts (StatsComparator).
 */
public class ItemStatsList extends SortableSlotList implements StatsList {
    public ItemStatsList(StatsScreen owner, GameClient client) {
        super(owner, client);
        this.items = new ArrayList();
        for (Statistic statistic : StatList.itemUseStats) {
            if (statistic != null) {
                int id = Item.getIdFromItem(((ItemStatistic) statistic).getInfo());
                if (count(statistic) > 0 || count(StatList.itemBreakStats[id]) > 0 || count(StatList.itemCraftStats[id]) > 0) {
                    this.items.add(statistic);
                }
            }
        }
        this.comparator = new StatsComparator(this);
    }

    private int count(Statistic statistic) {
        return statistic == null ? 0 : this.owner.stats.readStat(statistic);
    }

    /** How many items the list shows. */
    public int getStatCount() {
        return this.items.size();
    }

    /** The item's icon, then its broken, crafted and used counts. */
    @Override
    protected void drawSlot(int slotIndex, int x, int y, int height, int mouseX, int mouseY) {
        ItemStatistic statistic = this.getItem(slotIndex);
        Item item = statistic.getInfo();
        this.owner.drawItemEntry(x + 40, y, item);
        int id = Item.getIdFromItem(item);
        this.drawEntry(StatList.itemBreakStats[id], x + 115, y, slotIndex % 2 == 0);
        this.drawEntry(StatList.itemCraftStats[id], x + 165, y, slotIndex % 2 == 0);
        this.drawEntry(statistic, x + 215, y, slotIndex % 2 == 0);
    }

    @Override
    protected String getButtonLabel(int column) {
        return column == 1 ? "stat.crafted" : column == 2 ? "stat.used" : "stat.depleted";
    }

    @Override
    public void updateScreen() {
    }

    @Override
    public void actionPerformed(Button button) {
    }
}
