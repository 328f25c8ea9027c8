/*
 * Joins the channel and user listener interfaces into one type with no members of its own.
 */
package unnamed;

public interface ChatListener extends ChatChannelListener, ChatUserListener {
}
