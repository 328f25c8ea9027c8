package unnamed;

/**
 * The streaming account's own user information, as the broadcast callbacks pass it on.
 */
public class BroadcastUserInfo {
}
