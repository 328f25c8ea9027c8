/*
 * Extends the paulscode SoundSystem with a handle to its SoundManager and a check of whether a
 * named source is active.
 */
package unnamed;

import paulscode.sound.SoundSystem;
import paulscode.sound.SoundSystemConfig;
import paulscode.sound.Source;

class SoundSystemProxy extends SoundSystem {

    final SoundManager owner;

    private SoundSystemProxy(SoundManager soundManager) {
        owner = soundManager;
    }

    public boolean playing(String sourcename) {
        Object object = SoundSystemConfig.THREAD_SYNC;
        // Locked on the library's shared sync object; with no library or an unknown name it
        // returns false, else true if the source is playing, paused or preloading.
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            if (soundLibrary == null) {
                return false;
            } else {
                Source source = (Source) soundLibrary.getSources().get(sourcename);
                return source == null ? false : source.playing() || source.paused() || source.preLoad;
            }
        }
    }

    // Package-level entry point; the second argument is ignored.
    SoundSystemProxy(SoundManager soundManager, Object token) {
        this(soundManager);
    }
}
