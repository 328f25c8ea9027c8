/*
 * Wraps the parent lookup so that a null result becomes the value given to the constructor.
 */
package unnamed;

public class DefaultedRegistry extends RegistrySimple
{
    private final Object fallbackValue;
    
    public DefaultedRegistry(Object fallbackValue)
    {
        this.fallbackValue = fallbackValue;
    }
    
    @Override
    public Object getOrFallback(Object obj)
    {
        Object registered = super.getOrFallback(obj);
        return registered == null ? fallbackValue : registered;
    }
}
