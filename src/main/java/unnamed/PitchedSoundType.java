package unnamed;

/**
 * Glass: steps sound like the named material, but breaking shatters.
 */
public class PitchedSoundType extends SoundType {
    public PitchedSoundType(String name, float volume, float frequency) {
        super(name, volume, frequency);
    }

    @Override
    public String getBreakSound() {
        return "dig.glass";
    }

    @Override
    public String getPlaceSound() {
        return "step." + this.soundName;
    }
}
