// Stand-in for the streaming SDK's broadcast API, never reachable: nothing starts, nothing is sent.
package tv.twitch.broadcast;

import tv.twitch.ErrorCode;

public class Stream {
    private IStreamCallbacks streamCallbacks;
    private IStatCallbacks statCallbacks;

    public IStreamCallbacks getStreamCallbacks() {
        return this.streamCallbacks;
    }

    public void setStreamCallbacks(IStreamCallbacks callbacks) {
        this.streamCallbacks = callbacks;
    }

    public IStatCallbacks getStatCallbacks() {
        return this.statCallbacks;
    }

    public void setStatCallbacks(IStatCallbacks callbacks) {
        this.statCallbacks = callbacks;
    }

    /**
     * The SDK would fill in the settings it recommends; without it the parameters stay as given.
     */
    public ErrorCode getDefaultParams(VideoParams params) {
        return ErrorCode.TTV_EC_NOT_INITIALIZED;
    }

    public FrameBuffer allocateFrameBuffer(int size) {
        return new FrameBuffer();
    }

    public ErrorCode randomizeFrameBuffer(FrameBuffer buffer) {
        return ErrorCode.TTV_EC_NOT_INITIALIZED;
    }

    public ErrorCode start(VideoParams videoParams, AudioParams audioParams, IngestServer server, StartFlags flags, boolean async) {
        return ErrorCode.TTV_EC_NOT_INITIALIZED;
    }

    public ErrorCode stop(boolean async) {
        return ErrorCode.TTV_EC_NOT_INITIALIZED;
    }

    public ErrorCode submitVideoFrame(FrameBuffer buffer) {
        return ErrorCode.TTV_EC_NOT_INITIALIZED;
    }

    /**
     * No statistics arrive, so no stat callback is ever called.
     */
    public ErrorCode pollStats() {
        return ErrorCode.TTV_EC_NOT_INITIALIZED;
    }
}
