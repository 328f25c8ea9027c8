// Stand-in for the streaming SDK's chat message as raw text.
package tv.twitch.chat;

public class ChatRawMessage {
}
