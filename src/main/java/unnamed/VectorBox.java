package unnamed;

import javax.vecmath.Vector3f;

public class VectorBox
{
    /**
     * EMPTY is shared and its vectors are mutable.
     */
    public static final VectorBox EMPTY = new VectorBox(new Vector3f(), new Vector3f(), new Vector3f(1, 1, 1));
    public final Vector3f min;
    public final Vector3f max;
    public final Vector3f step;

    /**
     * The arguments are copied, so later changes to them leave this box unchanged.
     */
    public VectorBox(Vector3f min, Vector3f max, Vector3f step)
    {
        this.min = new Vector3f(min);
        this.max = new Vector3f(max);
        this.step = new Vector3f(step);
    }
}
