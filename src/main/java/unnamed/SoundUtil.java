package unnamed;

/**
 * A sound played once, either at a point in the world or, from create, at one level everywhere.
 */
public class SoundUtil extends AbstractSoundInstance {
    public SoundUtil(ResourceLocation location, float volume, float pitch, float x, float y, float z) {
        super(location);
        this.volume = volume;
        this.pitch = pitch;
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    /**
     * A sound with no position, such as a button press: it does not fade with distance.
     */
    public static SoundUtil create(ResourceLocation location, float pitch) {
        SoundUtil sound = new SoundUtil(location, 1.0F, pitch, 0.0F, 0.0F, 0.0F);
        sound.attenuation = AttenuationType.NONE;
        return sound;
    }
}
