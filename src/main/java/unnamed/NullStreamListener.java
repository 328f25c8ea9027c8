/*
 * Stands in for a stream listener with no stream behind it: every callback is empty, every status
 * query returns false, 0, null or an empty array, and getStatistics returns FailureReason.ERROR.
 * The only state is the Throwable given at construction, exposed unchanged through getError.
 */
package unnamed;

import tv.twitch.ErrorCode;
import tv.twitch.broadcast.IngestServer;
import tv.twitch.broadcast.StreamInfo;
import tv.twitch.chat.ChatUserInfo;

public class NullStreamListener implements StreamListener {
    private final Throwable error;

    public NullStreamListener(Throwable error) {
        this.error = error;
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void onConnect(StreamStatus status, long uid) {
    }

    @Override
    public void onDisconnect(StreamStatus status, long id, long reuid) {
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onFrame() {
    }

    @Override
    public void onSample() {
    }

    @Override
    public IngestServer[] getIngestServers() {
        // A fresh empty array rather than null, so callers can loop over it without a check.
        return new IngestServer[0];
    }

    @Override
    public void onStatistics() {
    }

    @Override
    public StreamInfo getCurrentServer() {
        // Returns null here and in getUserName, getErrorCode and getChatUserInfo, so callers must
        // null-check these.
        return null;
    }

    @Override
    public boolean isBroadcasting() {
        return false;
    }

    @Override
    public int getChannelId() {
        return 0;
    }

    @Override
    public boolean isMuted() {
        return false;
    }

    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public boolean isShutdown() {
        return false;
    }

    @Override
    public ErrorCode getErrorCode() {
        return null;
    }

    @Override
    public boolean isStreamingState() {
        return false;
    }

    /**
     * The flag is dropped, so isMuted still returns false after setMuted(true).
     */
    @Override
    public void setMuted(boolean state) {
    }

    @Override
    public boolean isReadyState() {
        return false;
    }

    @Override
    public FailureReason getStatistics() {
        // Reports ERROR rather than null, the one query here that signals failure.
        return FailureReason.ERROR;
    }

    @Override
    public ChatUserInfo getChatUserInfo(String smth) {
        return null;
    }

    /**
     * Ignored as well, so getUserName stays null.
     */
    @Override
    public void setUserName(String username) {
    }

    public Throwable getError() {
        return this.error;
    }
}
