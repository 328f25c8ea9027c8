/*
 * Holds the playback values of a sound named by a resource location: volume, pitch, position,
 * looping, start delay and attenuation, each read through a ShapeBounds accessor. Subclasses
 * change the protected fields and readers see them through these getters; until a subclass does,
 * volume and pitch are 1, there is no looping or delay, and attenuation is linear.
 */
package unnamed;

public abstract class AbstractSoundInstance implements ShapeBounds {
    protected final ResourceLocation owner;
    protected float volume = 1.0F;
    protected float pitch = 1.0F;
    protected float posX;
    protected float posY;
    protected float posZ;
    protected boolean looping = false;
    protected int delay = 0;
    protected AttenuationType attenuation = AttenuationType.LINEAR;

    protected AbstractSoundInstance(ResourceLocation owner) {
        this.owner = owner;
    }

    @Override
    public ResourceLocation getPos()
    {
        return this.owner;
    }

    @Override
    public boolean isSolid()
    {
        return this.looping;
    }

    @Override
    public int getLight()
    {
        return this.delay;
    }

    @Override
    public float getMinX()
    {
        return this.volume;
    }

    @Override
    public float getMinY()
    {
        return this.pitch;
    }

    /**
     * The three position coordinates come back through getMinZ, getMaxX and getMaxY, in x, y, z
     * order.
     */
    @Override
    public float getMinZ()
    {
        return this.posX;
    }

    @Override
    public float getMaxX()
    {
        return this.posY;
    }

    @Override
    public float getMaxY()
    {
        return this.posZ;
    }

    @Override
    public AttenuationType getColor()
    {
        return this.attenuation;
    }
}
