/*
 * Abstract base over AbstractSoundInstance that reports isSneaking from a protected field, which
 * stays false until a subclass sets it.
 */
package unnamed;

public abstract class AbstractEntityWithFlag extends AbstractSoundInstance implements Disableable {
    protected boolean sneaking = false;

    protected AbstractEntityWithFlag(ResourceLocation world) {
        super(world);
    }

    @Override
    public boolean isSneaking() {
        return sneaking;
    }
}
