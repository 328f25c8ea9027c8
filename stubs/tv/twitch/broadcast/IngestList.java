// Stand-in for the streaming SDK's ingest-server list; the never-reachable service lists no servers.
package tv.twitch.broadcast;

public class IngestList {
    private final IngestServer[] servers = new IngestServer[0];

    public IngestServer[] getServers() {
        return this.servers;
    }
}
