package unnamed;

import java.util.Map;
import java.util.Set;

import javax.vecmath.Vector3f;

public class ModelElement {
    /**
     * 3-dimensional start position of the box defined by this element.
     */
    public final Vector3f from;
    /**
     * 3-dimensional end position of the box defined by this element.
     */
    public final Vector3f to;
    /**
     * Mapping of direction to face
     */
    public final Map faces;
    public final PartRotation texture;
    public final boolean shade;

    public ModelElement(Vector3f from, Vector3f to, Map faces,
                                                                                 PartRotation texture, boolean shade) {
        this.from = from;
        this.to = to;
        this.faces = faces;
        this.texture = texture;
        this.shade = shade;
        // Writes UVs into every face, so faces must map Direction keys to ModelFace values.
        computeUvs();
    }

    private void computeUvs() {
        for (Map.Entry entry : (Set<Map.Entry>) faces.entrySet()) {
            float[] uvs = getUvs((Direction) entry.getKey());
            ((ModelFace) entry.getValue()).layer.setUvs(uvs);
        }
    }

    private float[] getUvs(Direction direction) {
        final float[] uvs;
        switch (direction) {
            case DOWN:
            case UP:
                // Top and bottom faces project the box onto the x-z plane.
                uvs = new float[]{from.x, from.z, to.x, to.z};
                break;
            case NORTH:
            case SOUTH:
                // V is measured down from 16, so from.y=0 and to.y=4 give v from 12 to 16.
                uvs = new float[]{from.x, 16 - to.y, to.x, 16 - from.y};
                break;
            case WEST:
            case EAST:
                uvs = new float[]{from.z, 16 - to.y, to.z, 16 - from.y};
                break;
            default:
                throw new NullPointerException();
        }
        return uvs;
    }
}
