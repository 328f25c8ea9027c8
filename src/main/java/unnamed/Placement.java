/*
 * Groups a position, facing direction, scale factor and shading flag so they travel together.
 */
package unnamed;

import javax.vecmath.Vector3f;

public class Placement
{
    public final Vector3f position;
    public final Direction facing;
    public final float scale;
    public final boolean shaded;
    
    public Placement(final Vector3f position, final Direction facing, final float scale, final boolean shaded) {
        // The field is final, but the Vector3f is stored by reference, so later caller changes to
        // it show through.
        this.position = position;
        this.facing = facing;
        this.scale = scale;
        this.shaded = shaded;
    }
}
