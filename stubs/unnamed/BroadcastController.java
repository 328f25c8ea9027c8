// Stand-in for the stream controller over the streaming SDK, which is never reachable: it never connects and never streams.
package unnamed;

import tv.twitch.broadcast.RTMPState;

public class BroadcastController {
    /** The connection state the statistics last reported. */
    public RTMPState rtmpState = RTMPState.Invalid;
    /** The bytes sent, as the statistics last reported them. */
    public long bytesSent;

    public boolean isStreaming() {
        return false;
    }

    public int getViewerCount() {
        return 0;
    }

    public boolean isVerified() {
        return false;
    }

    public boolean isAffiliate() {
        return false;
    }
}
