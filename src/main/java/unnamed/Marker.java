package unnamed;

/**
 * A location with a mutable x and y position and a fixed
 * visibility flag.
 */
public class Marker
{
    /**
     * Holds the location identifier passed as loc, which cannot change after construction.
     */
    private final ResourceLocation world;
    
    /**
     * Visibility is fixed for the marker's lifetime. Only the position can be changed.
     */
    private final boolean visible;
    
    private double posX;
    
    private double posY;
    
    /**
     * The main constructor for the Marker class.
     * 
     * @param loc the location identifier
     * @param posX the x position
     * @param posY the y position
     * @param visible whether this marker is visible
     */
    public Marker(ResourceLocation loc, double posX, double posY, boolean visible)
    {
        this.world = loc;
        
        this.posX = posX;
        this.posY = posY;
        
        this.visible = visible;
    }
    
    /**
     * A copy constructor for the Marker class.
     * 
     * @param copy the marker to copy
     */
    public Marker(Marker copy)
    {
        // The identifier reference is shared with the source marker. The positions are copied by
        // value, so moving either marker leaves the other unchanged.
        this.world = copy.world;
        
        this.posX = copy.posX;
        this.posY = copy.posY;
        
        this.visible = copy.visible;
    }
    
    /**
     * Gets the location identifier of this marker.
     * 
     * @return a location identifier
     */
    public ResourceLocation getWorld()
    {
        return this.world;
    }
    
    /**
     * Gets the x position.
     * 
     * @return x position of marker
     */
    public double getPosX()
    {
        return this.posX;
    }
    
    /**
     * Sets the x position.
     * 
     * @param posX x position of marker
     */
    public void setPosX(double posX)
    {
        this.posX = posX;
    }
    
    /**
     * Gets the y position.
     * 
     * @return y position of marker
     */
    public double getPosY()
    {
        return this.posY;
    }
    
    /**
     * Sets the y position.
     * 
     * @param posY y position of marker
     */
    public void setPosY(double posY)
    {
        this.posY = posY;
    }

    
    /**
     * Gets if this marker is visible.
     * 
     * @return the visibility flag
     */
    public boolean isVisible()
    {
        return this.visible;
    }
}
