package unnamed;

/**
 * Anvils: broken and stepped on like stone, placed with their own landing sound.
 */
public class StoneSoundType extends SoundType {
    public StoneSoundType(String name, float volume, float frequency) {
        super(name, volume, frequency);
    }

    @Override
    public String getBreakSound() {
        return "dig.stone";
    }

    @Override
    public String getPlaceSound() {
        return "random." + this.soundName + "_land";
    }
}
