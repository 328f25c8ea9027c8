package unnamed;

/**
 * Slime blocks: the slime mob's sounds, the big one for breaking and placing, the small one for
 * steps.
 */
public class SlimeSoundType extends SoundType {
    public SlimeSoundType(String name, float volume, float frequency) {
        super(name, volume, frequency);
    }

    @Override
    public String getBreakSound() {
        return "mob." + this.soundName + ".big";
    }

    @Override
    public String getPlaceSound() {
        return "mob." + this.soundName + ".big";
    }

    @Override
    public String getStepSound() {
        return "mob." + this.soundName + ".small";
    }
}
