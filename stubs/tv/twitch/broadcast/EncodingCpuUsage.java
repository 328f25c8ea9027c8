// Stand-in for the streaming SDK's encoder CPU-usage level.
package tv.twitch.broadcast;

public enum EncodingCpuUsage {
    TTV_ECU_HIGH
}
