package unnamed;

/**
 * Ladders: broken like wood, stepped on with their own sound.
 */
public class WoodSoundType extends SoundType {
    public WoodSoundType(String name, float volume, float frequency) {
        super(name, volume, frequency);
    }

    @Override
    public String getBreakSound() {
        return "dig.wood";
    }
}
