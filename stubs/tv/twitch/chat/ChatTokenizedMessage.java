// Stand-in for the streaming SDK's chat message split into tokens.
package tv.twitch.chat;

public class ChatTokenizedMessage {
}
