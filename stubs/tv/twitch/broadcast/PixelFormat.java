// Stand-in for the streaming SDK's pixel format of submitted frames.
package tv.twitch.broadcast;

public enum PixelFormat {
    TTV_PF_BGRA
}
