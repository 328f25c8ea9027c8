package unnamed;

public class FriendRegistry {
}
