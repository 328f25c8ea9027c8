package unnamed;

/**
 * A resource type for indicating whether a resource object is a file
 * or a sound event.
 */
public enum ResourceType
{
    // Type constants
    FILE("file"), SOUND_EVENT("event");
    
    // String name of this resource type
    private final String name;
    
    /**
     * Private constructor to set the name of the resource type.
     * 
     * @param pName the string name of this object
     */
    private ResourceType(String pName)
    {
        // Set the name of this object
        this.name = pName;
    }
    
    /**
     * Gets the ResourceType with the given name.
     * 
     * @param name the string name associated with a ResourceType
     * @return the ResourceType with the given name, or null if not found
     */
    public static ResourceType fromName(String name)
    {
        // Check if the ResourceType with the given name can be found
        for (ResourceType type : values())
        {
            // Compare the string names of the enum objects
            if (type.name.equals(name))
            {
                // The match is case-sensitive. A null name never matches, because every constant
                // has a non-null name.
                return type;
            }
        }
        
        // Reached for unknown or null names, so callers must handle null.
        return null;
    }
}
