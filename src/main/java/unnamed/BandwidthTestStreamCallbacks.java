package unnamed;

import tv.twitch.ErrorCode;
import tv.twitch.broadcast.IStreamCallbacks;

/**
 * The bandwidth test's broadcast callbacks: a finished stop ends the current server's test.
 */
class BandwidthTestStreamCallbacks implements IStreamCallbacks {
    final BandwidthTest owner;

    BandwidthTestStreamCallbacks(BandwidthTest owner) {
        this.owner = owner;
    }

    @Override
    public void stopCallback(ErrorCode result) {
        if (ErrorCode.failed(result)) {
            System.out.println("Stop callback failed: " + result.toString());
        }

        this.owner.stopped = false;
        this.owner.streamStarted = false;
        this.owner.setState(TestState.DoneTestingServer);
        // With no server set, the next update picks the next one.
        this.owner.currentServer = null;

        if (this.owner.cancelRequested) {
            this.owner.setState(TestState.Cancelling);
        }
    }
}
