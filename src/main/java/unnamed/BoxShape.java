/*
 * Declares a shape with width, height, depth and a flipped counterpart.
 */
package unnamed;

public abstract interface BoxShape extends Shape
{
	  public abstract FlippedShape getFlipped();
	  
	  public abstract double getWidth();
	  
	  public abstract double getHeight();
	  
	  public abstract double getDepth();
}
