package unnamed;

/**
 * Subclasses supply every value; this class only declares the accessors.
 */
public abstract class RecipeSettings extends SettingsBase
{   
    public abstract long getTicks();

    public abstract int getCount();

    public abstract short getDelay();

    public abstract byte getMode();

    public abstract double getScale();

    public abstract float getWeight();
    
}
