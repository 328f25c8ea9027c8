package unnamed;

/** The statistics screen's mobs page: per-mob statistics, of which the statistics list keeps none yet, so it is empty. */
public class MobStatsList extends GeneralStatsList {
    public MobStatsList(StatsScreen owner, GameClient client) {
        super(owner, client, new Statistic[0]);
    }
}
