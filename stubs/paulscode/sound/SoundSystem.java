// Stand-in for the sound library's sound system: it accepts the calls, keeps what is set, and plays nothing.
package paulscode.sound;

public class SoundSystem {
    /**
     * The library behind this system; its source map stays as callers leave it.
     */
    protected Library soundLibrary = new Library();
    private float masterVolume = 1.0F;

    public void setMasterVolume(float value) {
        this.masterVolume = value;
    }
}
