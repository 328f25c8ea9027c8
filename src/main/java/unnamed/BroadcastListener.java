/*
 * Callback interface for broadcast events from the tv.twitch library, covering authentication,
 * game and ingest lists, stream start, stop, status and info, user updates and shutdown. Failure
 * callbacks carry the library's ErrorCode.
 */
package unnamed;

import tv.twitch.AuthToken;
import tv.twitch.ErrorCode;
import tv.twitch.broadcast.GameInfo;
import tv.twitch.broadcast.IngestList;
import tv.twitch.broadcast.StreamInfo;

public interface BroadcastListener
{
    void onAuthenticated(final ErrorCode p0, final AuthToken p1);
    
    void onStreamStartFailed(final ErrorCode p0);
    
    void onGamesReceived(final ErrorCode p0, final GameInfo[] p1);
    
    void onSelfUpdated(final BroadcastUserInfo p0);
    
    void onStreamStarted();
    
    void onStreamInfo(final StreamInfo p0);
    
    void onIngestListReceived(final IngestList p0);
    
    void onStreamStopFailed(final ErrorCode p0);
    
    void onStreamStopped();
    
    void onStreamStatusChanged();
    
    void onShutdownFailed(final ErrorCode p0);
}
