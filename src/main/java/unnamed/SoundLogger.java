package unnamed;

import paulscode.sound.SoundSystemLogger;

/**
 * The sound library's logger, set by SoundStarter before it builds the sound system.
 */
class SoundLogger extends SoundSystemLogger {
    final SoundStarter owner;

    SoundLogger(SoundStarter owner) {
        this.owner = owner;
    }
}
