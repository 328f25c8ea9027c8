// Stand-in for the streaming SDK's information on a running stream.
package tv.twitch.broadcast;

public class StreamInfo {
}
