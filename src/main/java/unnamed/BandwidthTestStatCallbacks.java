package unnamed;

import tv.twitch.broadcast.IStatCallbacks;
import tv.twitch.broadcast.RTMPState;
import tv.twitch.broadcast.StatType;

/**
 * Keeps the bandwidth test's RTMP state and byte count up to date from the stream's statistics.
 */
class BandwidthTestStatCallbacks implements IStatCallbacks {
    final BandwidthTest owner;

    BandwidthTestStatCallbacks(BandwidthTest owner) {
        this.owner = owner;
    }

    @Override
    public void statCallback(StatType type, long value) {
        switch (type) {
            case TTV_ST_RTMPSTATE:
                this.owner.rtmpState = RTMPState.lookupValue((int) value);
                break;
            case TTV_ST_RTMPDATASENT:
                this.owner.bytesSent = value;
                break;
            default:
                break;
        }
    }
}
