// Stand-in for the sound library's logger, which the sound system reports through.
package paulscode.sound;

public class SoundSystemLogger {
}
