/*
 * Callbacks for chat client events: errors and failures, connection changes, room state,
 * per-channel messages in tokenized and raw form, chatter changes, channel entry and exit, user
 * joins, and chat clears and resets.
 */
package unnamed;

import tv.twitch.ErrorCode;
import tv.twitch.chat.ChatRawMessage;
import tv.twitch.chat.ChatTokenizedMessage;
import tv.twitch.chat.ChatUserInfo;

public interface ChatEventListener {
	void onError(ErrorCode errorCode);

	void onFailure(ErrorCode errorCode);

	void onConnected();

	void onDisconnected();

	void onRoomState(ChatRoomState roomState);

	void onTokenizedMessages(String channel, ChatTokenizedMessage[] messages);

	void onRawMessages(String channel, ChatRawMessage[] messages);

	/**
	 * Chatter changes arrive as three separate arrays: users who joined, users who left and users
	 * who changed.
	 */
	void onChatters(String channel, ChatUserInfo[] joined, ChatUserInfo[] left, ChatUserInfo[] changed);

	void onEnterChannel(String channel);

	void onLeaveChannel(String channel);

	void onUserJoined(String channel, String user);

	void onClearChat(String channel);

	void onChannelReset(String channel);
}
