package unnamed;

/**
 * A value backed by an entry in a resource manager's registry.
 */
class LookupValueSupplier implements SizedValue
{
    /**
     * The registry key to retrieve.
     */
    final ResourceLocation key;
    
    /**
     * The resource manager this lookup value came from.
     */
    final SoundManager manager;
    
    /**
     * Creates a new lookup value.
     * 
     * @param manager the ResourceManager instance
     * @param location the first part of the registry key
     * @param source the source whose path forms the rest of the key
     */
    LookupValueSupplier(SoundManager manager, String location, SoundListEntry source)
    {
        this.manager = manager;
        
        // Create the registry key for the value
        this.key = new ResourceLocation(location, source.getPath());
    }
    
    /**
     * Gets the size of the entry at this key.
     * 
     * @return the size of the entry, or 0 if there is none
     */
    @Override
    public int size()
    {
        // The registry is queried on every call, so entries added or removed later are seen. An
        // entry of any other type throws ClassCastException.
        WeightedEntryGroup entry = (WeightedEntryGroup)this.manager.registry.get(this.key);
        return (entry == null) ? 0 : entry.size();
    }
    
    /**
     * Gets the marker picked from the entry at this key.
     * 
     * @return the picked marker, or the empty marker if there is no entry
     */
    public Marker getPosition()
    {
        WeightedEntryGroup entry = (WeightedEntryGroup)this.manager.registry.get(this.key);
        // A missing entry yields the shared EMPTY marker rather than null.
        return (entry == null) ? SoundManager.EMPTY : entry.pick();
    }
    
    @Override
    public Object value()
    {
        // Each call repeats the registry lookup through getPosition.
        return this.getPosition();
    }
}
