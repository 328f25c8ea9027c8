// Stand-in for the streaming SDK's chat channel events.
package tv.twitch.chat;

public enum ChatEvent {
    TTV_CHAT_JOINED_CHANNEL,
    TTV_CHAT_LEFT_CHANNEL
}
