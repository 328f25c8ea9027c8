// Stand-in for the streaming SDK's authentication token; the never-reachable service issues none.
package tv.twitch;

public class AuthToken {
}
