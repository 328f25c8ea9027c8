package unnamed;

/** The statistics screen's items page: the per-item statistics (used, crafted, broken) the player has a count for. */
public class ItemStatsList extends GeneralStatsList {
    public ItemStatsList(StatsScreen owner, GameClient client) {
        super(owner, client, StatList.itemUseStats, StatList.itemCraftStats, StatList.itemBreakStats);
    }
}
