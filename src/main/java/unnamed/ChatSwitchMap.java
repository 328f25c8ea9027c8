/*
 * Builds lookup tables that map each constant of three enums, by ordinal, to a small case number
 * starting at 1, and leaves any constant not listed at 0. Each store sits in its own try, so a
 * constant that is missing at run time throws NoSuchFieldError, leaves its slot at 0, and the
 * remaining slots still fill.
 */
package unnamed;

import tv.twitch.chat.ChatEvent;

final class ChatSwitchMap {
	/**
	 * Indexed by ChatState ordinal: Connected gives 1, Connecting 2, Created 3, Disconnected 4,
	 * Disconnecting 5.
	 */
	static final int[] chatState;
	/**
	 * Indexed by ChatEvent ordinal: joined channel gives 1, left channel 2, any other event 0.
	 */
	static final int[] chatEvent;
	static final int[] imageSourceMode = new int[ImageSourceMode.values().length];

	static {
		try {
			imageSourceMode[ImageSourceMode.None.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			imageSourceMode[ImageSourceMode.Url.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			imageSourceMode[ImageSourceMode.TextureAtlas.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		chatEvent = new int[ChatEvent.values().length];
		try {
			chatEvent[ChatEvent.TTV_CHAT_JOINED_CHANNEL.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			chatEvent[ChatEvent.TTV_CHAT_LEFT_CHANNEL.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		chatState = new int[ChatState.values().length];
		try {
			chatState[ChatState.Connected.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			chatState[ChatState.Connecting.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			chatState[ChatState.Created.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			chatState[ChatState.Disconnected.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			chatState[ChatState.Disconnecting.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
	}
}
