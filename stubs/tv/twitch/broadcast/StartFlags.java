// Stand-in for the streaming SDK's broadcast start flags.
package tv.twitch.broadcast;

public enum StartFlags {
    TTV_Start_BandwidthTest
}
