package unnamed;

import tv.twitch.ErrorCode;
import tv.twitch.broadcast.IngestServer;
import tv.twitch.broadcast.StreamInfo;
import tv.twitch.chat.ChatUserInfo;

/**
 * Lifecycle callbacks and state queries for a broadcast session, typed with Twitch SDK classes for
 * servers, chat users and errors.
 */
public interface StreamListener {
    void onOpen();

    void onClose();

    void onStart();

    boolean isStreaming();

    boolean isPaused();

    boolean isConnected();

    void onConnect(final StreamStatus p0, final long p1);

    void onDisconnect(final StreamStatus p0, final long p1, final long p2);

    boolean isReady();

    void onPause();

    void onResume();

    void onError();

    void onFrame();

    void onStop();

    void onSample();

    IngestServer[] getIngestServers();

    void onStatistics();

    StreamInfo getCurrentServer();

    boolean isBroadcasting();

    int getChannelId();

    boolean isStreamingState();

    String getUserName();

    ChatUserInfo getChatUserInfo(final String p0);

    void setUserName(final String p0);

    boolean isReadyState();

    ErrorCode getErrorCode();

    boolean isMuted();

    void setMuted(final boolean p0);

    boolean isShutdown();

    FailureReason getStatistics();
}
