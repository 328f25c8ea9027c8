package unnamed;

/**
 * Called after the player's movement has been sent.
 */
public class PostMotionEvent extends Event {
}
