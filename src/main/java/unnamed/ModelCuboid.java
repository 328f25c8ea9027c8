/*
 * Builds an axis-aligned box from a minimum corner and integer sizes, keeping eight corner
 * vertices and six textured faces. The face texture rectangles are laid out from one texture
 * origin as a cross-shaped net. Inflation grows only the drawn corners outward on every side,
 * while the public min/max fields keep the uninflated bounds. Mirroring swaps the X extremes and
 * flips every face. Rendering draws the six faces in array order.
 */
package unnamed;

public class ModelCuboid
{
    /** An array of 8 vertices (a corner of a cube) */
    private TexturedVertex[] vertices;

    /** An array of 6 polygons (a side of a cube, each made up of 4 Vertices) */
    private TexturedQuad[] faces;

    /** The minimum X position of the box. */
    public final float posX;

    /** The minimum Y position of the box. */
    public final float posY;

    /** The minimum Z position of the box. */
    public final float posZ;

    /** The maximum X position of the box. */
    public final float maxX;

    /** The maximum Y position of the box. */
    public final float maxY;

    /** The maximum Z position of the box. */
    public final float maxZ;
    public String boxName;

    public ModelCuboid(ModelPart pCubeModel, int pTexturePositionX, int pTexturePositionY, float pMinX, float pMinY, float pMinZ, int pSizeX, int pSizeY, int pSizeZ, float pBoxInflate)
    {
        // The mirror flag comes from the owning part's mirror field.
        this(pCubeModel, pTexturePositionX, pTexturePositionY, pMinX, pMinY, pMinZ, pSizeX, pSizeY, pSizeZ, pBoxInflate, pCubeModel.mirror);
    }

    public ModelCuboid(ModelPart pCubeModel, int pTexturePositionX, int pTexturePositionY, float pMinX, float pMinY, float pMinZ, int pSizeX, int pSizeY, int pSizeZ, float pBoxInflate, boolean pMirror)
    {
        this.posX = pMinX;
        this.posY = pMinY;
        this.posZ = pMinZ;
        // Max bounds are taken before inflation. For example, min -4, size 8 and inflate 0.5 give
        // maxX 4, while the drawn corners span -4.5 to 4.5.
        this.maxX = pMinX + (float)pSizeX;
        this.maxY = pMinY + (float)pSizeY;
        this.maxZ = pMinZ + (float)pSizeZ;
        this.vertices = new TexturedVertex[8];
        this.faces = new TexturedQuad[6];
        float f = pMinX + (float)pSizeX;
        float f1 = pMinY + (float)pSizeY;
        float f2 = pMinZ + (float)pSizeZ;
        pMinX = pMinX - pBoxInflate;
        pMinY = pMinY - pBoxInflate;
        pMinZ = pMinZ - pBoxInflate;
        f = f + pBoxInflate;
        f1 = f1 + pBoxInflate;
        f2 = f2 + pBoxInflate;

        // Swapping the X extremes puts the former min-X vertices at max X. The face flip at the
        // end is paired with this swap.
        if (pMirror)
        {
            float f3 = f;
            f = pMinX;
            pMinX = f3;
        }

        // Vertices 1 to 4 lie on the min-Z side: 1 at min X/min Y, 2 at max X, 3 at max X/max Y, 4
        // at max Y. Vertices 5 to 8 repeat this pattern at max Z.
        TexturedVertex vertex1 = new TexturedVertex(pMinX, pMinY, pMinZ, 0.0F, 0.0F);
        TexturedVertex vertex2 = new TexturedVertex(f, pMinY, pMinZ, 0.0F, 8.0F);
        TexturedVertex vertex3 = new TexturedVertex(f, f1, pMinZ, 8.0F, 8.0F);
        TexturedVertex vertex4 = new TexturedVertex(pMinX, f1, pMinZ, 8.0F, 0.0F);
        TexturedVertex vertex5 = new TexturedVertex(pMinX, pMinY, f2, 0.0F, 0.0F);
        TexturedVertex vertex6 = new TexturedVertex(f, pMinY, f2, 0.0F, 8.0F);
        TexturedVertex vertex7 = new TexturedVertex(f, f1, f2, 8.0F, 8.0F);
        TexturedVertex vertex8 = new TexturedVertex(pMinX, f1, f2, 8.0F, 0.0F);
        this.vertices[0] = vertex1;
        this.vertices[1] = vertex2;
        this.vertices[2] = vertex3;
        this.vertices[3] = vertex4;
        this.vertices[4] = vertex5;
        this.vertices[5] = vertex6;
        this.vertices[6] = vertex7;
        this.vertices[7] = vertex8;
        // Faces are max X (0), min X (1), min Y (2), max Y (3), min Z (4) and max Z (5). With
        // origin (0,0) and size 8x8x8, the middle row v 8–16 holds face 1 at u 0–8, face 4 at
        // 8–16, face 0 at 16–24 and face 5 at 24–32. Face 2 sits at u 8–16, v 0–8.
        this.faces[0] = new TexturedQuad(new TexturedVertex[] { vertex6, vertex2, vertex3, vertex7 }, pTexturePositionX + pSizeZ + pSizeX, pTexturePositionY + pSizeZ, pTexturePositionX + pSizeZ + pSizeX + pSizeZ, pTexturePositionY + pSizeZ + pSizeY, pCubeModel.textureWidth, pCubeModel.textureHeight);
        this.faces[1] = new TexturedQuad(new TexturedVertex[] { vertex1, vertex5, vertex8, vertex4 }, pTexturePositionX, pTexturePositionY + pSizeZ, pTexturePositionX + pSizeZ, pTexturePositionY + pSizeZ + pSizeY, pCubeModel.textureWidth, pCubeModel.textureHeight);
        this.faces[2] = new TexturedQuad(new TexturedVertex[] { vertex6, vertex5, vertex1, vertex2 }, pTexturePositionX + pSizeZ, pTexturePositionY, pTexturePositionX + pSizeZ + pSizeX, pTexturePositionY + pSizeZ, pCubeModel.textureWidth, pCubeModel.textureHeight);
        // This face's v runs from v+z down to v, so with the example above it spans u 16–24 and v
        // 8 to 0.
        this.faces[3] = new TexturedQuad(new TexturedVertex[] { vertex3, vertex4, vertex8, vertex7 }, pTexturePositionX + pSizeZ + pSizeX, pTexturePositionY + pSizeZ, pTexturePositionX + pSizeZ + pSizeX + pSizeX, pTexturePositionY, pCubeModel.textureWidth, pCubeModel.textureHeight);
        this.faces[4] = new TexturedQuad(new TexturedVertex[] { vertex2, vertex1, vertex4, vertex3 }, pTexturePositionX + pSizeZ, pTexturePositionY + pSizeZ, pTexturePositionX + pSizeZ + pSizeX, pTexturePositionY + pSizeZ + pSizeY, pCubeModel.textureWidth, pCubeModel.textureHeight);
        this.faces[5] = new TexturedQuad(new TexturedVertex[] { vertex5, vertex6, vertex7, vertex8 }, pTexturePositionX + pSizeZ + pSizeX + pSizeZ, pTexturePositionY + pSizeZ, pTexturePositionX + pSizeZ + pSizeX + pSizeZ + pSizeX, pTexturePositionY + pSizeZ + pSizeY, pCubeModel.textureWidth, pCubeModel.textureHeight);

        if (pMirror)
        {
            for (int i = 0; i < this.faces.length; ++i)
            {
                this.faces[i].flipFace();
            }
        }
    }

    /**
     * Draw the six sided box defined by this box
     */
    public void render(VertexBuilder pRenderer, float pScale)
    {
        // The renderer and scale are passed unchanged to each face.
        for (int i = 0; i < this.faces.length; ++i)
        {
            this.faces[i].render(pRenderer, pScale);
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public ModelCuboid setBoxName(String pBoxName)
    {
        this.boxName = pBoxName;
        return this;
    }
}
