package unnamed;

/** The statistics screen's blocks page: the per-block statistics (mined) the player has a count for. */
public class BlockStatsList extends GeneralStatsList {
    public BlockStatsList(StatsScreen owner, GameClient client) {
        super(owner, client, StatList.mineBlockStatArray);
    }
}
