package unnamed;

import tv.twitch.broadcast.StatType;

/**
 * Case numbers of switches over the stream's statistic kinds: the RTMP state 1, the bytes sent 2.
 */
final class BroadcastSwitchMap {
    static final int[] STAT_TYPE = new int[StatType.values().length];

    static {
        STAT_TYPE[StatType.TTV_ST_RTMPSTATE.ordinal()] = 1;
        STAT_TYPE[StatType.TTV_ST_RTMPDATASENT.ordinal()] = 2;
    }

    private BroadcastSwitchMap() {
    }
}
