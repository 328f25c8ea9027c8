// Stand-in for the streaming SDK's kinds of broadcast statistics: the RTMP state and the bytes sent.
package tv.twitch.broadcast;

public enum StatType {
    TTV_ST_RTMPSTATE,
    TTV_ST_RTMPDATASENT
}
