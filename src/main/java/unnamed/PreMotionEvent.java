package unnamed;

/**
 * Called before the player's movement is sent; cancelling it keeps the update from being sent.
 */
public class PreMotionEvent extends Event {
}
