package unnamed;

import javax.vecmath.Vector3f;

/** The face baker: builds the quad of one face of a model element, turned as the element and the model are. */
public class QuadFactory {
    /**
     * Builds the quad of one face of the box from min to max (in sixteenths of a block): seven ints
     * per corner (x, y, z, colour, u, v, unused), corners in the order of {@link FaceDirection}.
     * The element's turn applies first, then the model's; the quad lies on the side the model's turn
     * takes the face to. With uvLocked the texture keeps to the block's sides instead of turning with
     * the model.
     */
    public BakedQuad makeQuad(Vector3f min, Vector3f max, ModelFace face, TextureSprite sprite, Direction facing, RotationPreset rotation, PartRotation partRotation, boolean uvLocked, boolean shade) {
        int[] data = new int[28];
        Direction side = rotation.rotateFacing(facing);
        int colour = shade ? shadeColour(side) : -1;
        FaceDirection corners = FaceDirection.fromFacing(facing);
        for (int i = 0; i < 4; ++i) {
            Neighbor corner = corners.getNeighbor(i);
            Vector3f position = new Vector3f(corner.xId == DirectionIds.westId ? min.x : max.x, corner.yId == DirectionIds.downId ? min.y : max.y, corner.zId == DirectionIds.northId ? min.z : max.z);
            if (partRotation != null) {
                position = partRotation.rotate(position);
            }
            position = rotation.rotate(position);
            float u = face.layer.getU(i);
            float v = face.layer.getV(i);
            if (uvLocked) {
                u = lockedU(position, side);
                v = lockedV(position, side);
            }
            int j = i * 7;
            data[j] = Float.floatToRawIntBits(position.x / 16.0F);
            data[j + 1] = Float.floatToRawIntBits(position.y / 16.0F);
            data[j + 2] = Float.floatToRawIntBits(position.z / 16.0F);
            data[j + 3] = colour;
            data[j + 4] = Float.floatToRawIntBits(sprite.getU(u / 16.0F));
            data[j + 5] = Float.floatToRawIntBits(sprite.getV(v / 16.0F));
        }
        return new BakedQuad(data, face.index, side, sprite);
    }

    /** The U of a point on a side, as the side is seen from outside the block: left to right. */
    private static float lockedU(Vector3f p, Direction side) {
        switch (side) {
            case NORTH:
                return 16.0F - p.x;
            case WEST:
                return p.z;
            case EAST:
                return 16.0F - p.z;
            default:
                return p.x;
        }
    }

    /** The V of a point on a side: top to bottom, and north to south on the top and bottom. */
    private static float lockedV(Vector3f p, Direction side) {
        switch (side) {
            case DOWN:
                return 16.0F - p.z;
            case UP:
                return p.z;
            default:
                return 16.0F - p.y;
        }
    }

    /** Down is darkest, then east and west, then north and south; up is not darkened. */
    private static int shadeColour(Direction facing) {
        float f = facing == Direction.DOWN ? 0.5F : facing == Direction.UP ? 1.0F : facing == Direction.NORTH || facing == Direction.SOUTH ? 0.8F : 0.6F;
        int c = (int) (f * 255.0F);
        return -16777216 | c << 16 | c << 8 | c;
    }
}
