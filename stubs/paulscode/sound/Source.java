// Stand-in for the sound library's sound source: it keeps its playing, paused and preload flags and plays nothing.
package paulscode.sound;

public class Source {
    /**
     * Set while a source is being loaded before it is played.
     */
    public boolean preLoad;
    private boolean playing;
    private boolean paused;

    public boolean playing() {
        return this.playing;
    }

    public boolean paused() {
        return this.paused;
    }
}
