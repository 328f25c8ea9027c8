// Stand-in for the streaming SDK's broadcast callbacks.
package tv.twitch.broadcast;

import tv.twitch.ErrorCode;

public interface IStreamCallbacks {
    void stopCallback(ErrorCode result);
}
