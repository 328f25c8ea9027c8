/*
 * Runnable that starts the sound engine for a SoundManager: it installs the logger, creates the
 * proxy, marks the manager loaded, then applies the master volume.
 */
package unnamed;

import paulscode.sound.SoundSystemConfig;

class SoundStarter implements Runnable {
    final SoundManager soundManager;

    SoundStarter(SoundManager soundManager) {
        this.soundManager = soundManager;
    }

    @Override
    public void run() {
        SoundSystemConfig.setLogger(new SoundLogger(this));
        this.soundManager.soundSystem = new SoundSystemProxy(this.soundManager, null);
        this.soundManager.loaded = true;
        // This must run after soundSystem is assigned, because it calls that field.
        this.soundManager.soundSystem.setMasterVolume(this.soundManager.options.getFloat(Listener.MASTER));
        SoundManager.LOGGER.info(SoundManager.TAG, "Sound engine started");
    }
}
