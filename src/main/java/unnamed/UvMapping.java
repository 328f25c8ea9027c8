package unnamed;

public class UvMapping {
    public float[] uvs;
    public final int rotation;

    /**
     * @param uvs      4 float array of U and V values where u and v are packed as: {u0, v0, u1, v1}
     * @param rotation From 0 to 270 in 90 degree intervals
     */
    public UvMapping(float[] uvs, int rotation) {
        this.uvs = uvs;
        this.rotation = rotation;
    }

    /**
     * @param vertexIndex index of vec3d vertex
     */
    public float getU(int vertexIndex) {
        if (uvs == null) {
            throw new NullPointerException("uvs");
        }
        vertexIndex = this.rotatedIndex(vertexIndex);
        // After rotation, slots 0 and 1 take u0 and slots 2 and 3 take u1.
        return vertexIndex != 0 && vertexIndex != 1 ? uvs[2] : uvs[0];
    }

    /**
     * @param vertexIndex index of vec3d vertex
     */
    public float getV(int vertexIndex) {
        if (uvs == null) {
            throw new NullPointerException("uvs");
        }
        vertexIndex = this.rotatedIndex(vertexIndex);
        // After rotation, slots 0 and 3 take v0 and slots 1 and 2 take v1.
        return vertexIndex != 0 && vertexIndex != 3 ? uvs[3] : uvs[1];
    }

    private int rotatedIndex(int vertexIndex) {
        // With rotation 90, vertex 0 reads slot 1 and vertex 3 wraps to slot 0. Values that aren't
        // multiples of 90 truncate, so 45 acts as 0.
        return (vertexIndex + this.rotation / 90) % 4;
    }

    public int reverseRotation(int vertexIndex) {
        // Inverse of rotatedIndex. With rotation 90, slot 1 maps back to vertex 0.
        return (vertexIndex + (4 - this.rotation / 90)) % 4;
    }

    public void setUvs(float[] uvs) {
        // Only fills unset uvs. Once set, later calls are ignored.
        if (this.uvs == null) {
            this.uvs = uvs;
        }
    }
}
