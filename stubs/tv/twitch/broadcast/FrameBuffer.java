// Stand-in for the streaming SDK's native frame buffer; with no SDK present, no buffer is ever valid.
package tv.twitch.broadcast;

public class FrameBuffer {
    public boolean getIsValid() {
        return false;
    }

    public void free() {
    }
}
