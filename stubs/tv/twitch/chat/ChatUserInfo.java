// Stand-in for the streaming SDK's information on a chat user.
package tv.twitch.chat;

public class ChatUserInfo {
}
