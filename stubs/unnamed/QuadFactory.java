// Stands in for the face baker: it builds the quad of an axis-aligned face; model and element turns are not applied.
package unnamed;

import javax.vecmath.Vector3f;

public class QuadFactory {
    /**
     * Builds the quad of one face of the box from min to max (in sixteenths of a block): seven ints
     * per corner (x, y, z, colour, u, v, unused), corners in the order of {@link FaceDirection}.
     */
    public BakedQuad makeQuad(Vector3f min, Vector3f max, ModelFace face, TextureSprite sprite, Direction facing, RotationPreset rotation, PartRotation partRotation, boolean uvLocked, boolean shade) {
        int[] data = new int[28];
        int colour = shade ? shadeColour(facing) : -1;
        FaceDirection corners = FaceDirection.fromFacing(facing);
        for (int i = 0; i < 4; ++i) {
            Neighbor corner = corners.getNeighbor(i);
            float x = (corner.xId == DirectionIds.westId ? min.x : max.x) / 16.0F;
            float y = (corner.yId == DirectionIds.downId ? min.y : max.y) / 16.0F;
            float z = (corner.zId == DirectionIds.northId ? min.z : max.z) / 16.0F;
            // Corner 0 takes u1 v1, then round the region: u1 v2, u2 v2, u2 v1; the face's turn
            // moves each corner along that round.
            int k = (i + face.layer.rotation / 90) % 4;
            float u = face.layer.uvs[k == 0 || k == 1 ? 0 : 2];
            float v = face.layer.uvs[k == 0 || k == 3 ? 1 : 3];
            int j = i * 7;
            data[j] = Float.floatToRawIntBits(x);
            data[j + 1] = Float.floatToRawIntBits(y);
            data[j + 2] = Float.floatToRawIntBits(z);
            data[j + 3] = colour;
            data[j + 4] = Float.floatToRawIntBits(sprite.getU(u / 16.0F));
            data[j + 5] = Float.floatToRawIntBits(sprite.getV(v / 16.0F));
        }
        return new BakedQuad(data, face.index, facing, sprite);
    }

    /** Down is darkest, then east and west, then north and south; up is not darkened. */
    private static int shadeColour(Direction facing) {
        float f = facing == Direction.DOWN ? 0.5F : facing == Direction.UP ? 1.0F : facing == Direction.NORTH || facing == Direction.SOUTH ? 0.8F : 0.6F;
        int c = (int) (f * 255.0F);
        return -16777216 | c << 16 | c << 8 | c;
    }
}
