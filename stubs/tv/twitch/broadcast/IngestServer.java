// Stand-in for the streaming SDK's ingest server with its measured bitrate.
package tv.twitch.broadcast;

public class IngestServer {
    public float bitrateKbps;
}
