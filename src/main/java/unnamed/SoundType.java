package unnamed;

/**
 * The sounds a block makes: its sound name with a volume and a pitch. Breaking plays
 * "dig.NAME", walking on it "step.NAME", and placing it plays the break sound.
 */
public class SoundType {
    public final String soundName;
    public final float volume;
    public final float frequency;

    public SoundType(String name, float volume, float frequency) {
        this.soundName = name;
        this.volume = volume;
        this.frequency = frequency;
    }

    public float getVolume() {
        return this.volume;
    }

    public float getFrequency() {
        return this.frequency;
    }

    public float getPitch() {
        return this.frequency;
    }

    public String getBreakSound() {
        return "dig." + this.soundName;
    }

    public String getStepSound() {
        return "step." + this.soundName;
    }

    public String getPlaceSound() {
        return this.getBreakSound();
    }

    public String getSoundName() {
        return this.getBreakSound();
    }
}
