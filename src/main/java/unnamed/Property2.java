package unnamed;

import java.util.Collection;

/**
 * One block-state property: its name, its finite value set and the values' class.
 */
public interface Property2
{
    /**
     * Get the name for this property.
     */
    String getName();
    
    /**
     * Get the possible values for this property.
     */
    Collection getValues();
    
    /**
     * Get the class for the values for this property.
     */
    Class getValueClass();
    
    /**
     * Get the name for a certain value of this property.
     */
    String nameOf(Comparable comparable);
}
