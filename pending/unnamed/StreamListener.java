package unnamed;

import tv.twitch.ErrorCode;
import tv.twitch.broadcast.IngestServer;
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

    void onStatisticsUpdate(final StreamStatistics p0, final long p1);

    void onStatisticsUpdate(final StreamStatistics p0, final long p1, final long p2);

    boolean isReady();

    void onConnect();

    void onDisconnect();

    void onError();

    void onRetry();

    void onStop();

    void onReady();

    IngestServer[] getIngestServers();

    void onFlush();

    BroadcastState getBroadcastState();

    boolean isBroadcasting();

    int getChannelId();

    boolean isPrepared();

    String getUserName();

    ChatUserInfo getChatUserInfo(final String p0);

    void setUserName(final String p0);

    boolean isAudioOnly();

    ErrorCode getErrorCode();

    boolean isMuted();

    void setMuted(final boolean p0);

    boolean isShutdown();

    StreamSummary getStatistics();
}
