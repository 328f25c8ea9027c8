// Stand-in for the streaming SDK's RTMP connection state.
package tv.twitch.broadcast;

public enum RTMPState {
    Invalid(-1),
    Idle(0),
    Initialize(1),
    Handshake(2),
    Connect(3),
    SendVideo(4),
    Shutdown(5),
    Error(6);

    private final int value;

    RTMPState(int value) {
        this.value = value;
    }

    /**
     * The state with the given number, or Invalid for a number no state has.
     */
    public static RTMPState lookupValue(int value) {
        for (RTMPState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return Invalid;
    }
}
