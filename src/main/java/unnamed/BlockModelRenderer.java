package unnamed;

import java.util.BitSet;
import java.util.List;

/**
 * Builds a block's baked model into a vertex buffer in the block format: each quad's vertices are
 * copied in, moved to the block's position, lit and tinted. A face's quads are left out when the
 * neighbour on that side hides them. Smooth lighting blends the light and shade of each corner
 * from the blocks around it ({@link BlockAmbientOcclusion}); flat lighting gives a whole quad the
 * light in front of it.
 */
public class BlockModelRenderer {
    /** Draws the model's quads at the position; tells whether any quad was drawn. */
    public boolean renderBlock(BlockAccess world, BakedModel model, BlockState state, BlockPos pos, VertexBuilder buffer, boolean checkSides) {
        boolean smooth = GameClient.isSmoothLighting() && state.getBlock().getLightLevel() == 0 && model.isAmbientOcclusion();
        return smooth ? this.renderModelAmbientOcclusion(world, model, state, pos, buffer, checkSides)
                : this.renderModelFlat(world, model, state, pos, buffer, checkSides);
    }

    public boolean renderModelAmbientOcclusion(BlockAccess world, BakedModel model, BlockState state, BlockPos pos, VertexBuilder buffer, boolean checkSides) {
        return this.renderModel(world, model, state, pos, buffer, checkSides, true);
    }

    public boolean renderModelFlat(BlockAccess world, BakedModel model, BlockState state, BlockPos pos, VertexBuilder buffer, boolean checkSides) {
        return this.renderModel(world, model, state, pos, buffer, checkSides, false);
    }

    private boolean renderModel(BlockAccess world, BakedModel model, BlockState state, BlockPos pos, VertexBuilder buffer, boolean checkSides, boolean smooth) {
        Block block = state.getBlock();
        ChunkSectionEntry entry = ChunkSectionEntry.obtain(world, state, pos);
        boolean drawn = false;
        for (Direction side : Direction.values()) {
            List quads = model.getQuads(side);
            if (!quads.isEmpty() && (!checkSides || block.shouldSideBeRendered(world, pos.offset(side), side))) {
                this.renderQuads(world, block, pos, buffer, quads, entry, smooth);
                drawn = true;
            }
        }
        List quads = model.getGeneralQuads();
        if (!quads.isEmpty()) {
            this.renderQuads(world, block, pos, buffer, quads, entry, smooth);
            drawn = true;
        }
        return drawn;
    }

    private void renderQuads(BlockAccess world, Block block, BlockPos pos, VertexBuilder buffer, List quads, ChunkSectionEntry entry, boolean smooth) {
        // The quads of the breaking overlay keep the crack's own colours.
        boolean tintable = !entry.containsPlayers(quads);
        float[] depths = entry.getLightLevels();
        BitSet flags = entry.getDirtyFlags();
        BlockAmbientOcclusion occlusion = entry.getBlockData();
        for (Object object : quads) {
            BakedQuad quad = (BakedQuad) object;
            Direction face = quad.getFace();
            fillQuadBounds(quad.getVertexData(), face, depths, flags);
            buffer.ensureCapacity();
            buffer.addRawData(quad.getVertexData());
            float red = 1.0F;
            float green = 1.0F;
            float blue = 1.0F;
            if (tintable && quad.getTintIndex() != -1) {
                int colour = block.colorMultiplier(world, pos, quad.getTintIndex());
                red = (colour >> 16 & 255) / 255.0F;
                green = (colour >> 8 & 255) / 255.0F;
                blue = (colour & 255) / 255.0F;
            }
            if (smooth) {
                occlusion.calculate(world, block, pos, face, depths, flags);
                buffer.putColors4(occlusion.colors[0], occlusion.colors[1], occlusion.colors[2], occlusion.colors[3]);
                // Vertex i of the quad is the fourth newest of the buffer when i is 0.
                for (int i = 0; i < 4; ++i) {
                    float shade = occlusion.brightness[i];
                    buffer.setVertexColor(red * shade, green * shade, blue * shade, 4 - i);
                }
            } else {
                int light = block.getLightValue(world, flags.get(0) ? pos.offset(face) : pos);
                buffer.putColors4(light, light, light, light);
                if (red != 1.0F || green != 1.0F || blue != 1.0F) {
                    for (int i = 0; i < 4; ++i) {
                        buffer.setVertexColor(red, green, blue, 4 - i);
                    }
                }
            }
            buffer.addVertexOffset(pos.getX(), pos.getY(), pos.getZ());
        }
    }

    /**
     * Fills the twelve depths the smooth lighting weighs a quad's corners by: at a side's id how far
     * the quad reaches toward that side (its least x for west, its greatest x for east ...), and six
     * places on the rest of the way. Flag 0 tells that the quad lies on the block's face, so it is
     * lit from the neighbour in front; flag 1 that it does not cover the whole face.
     */
    static void fillQuadBounds(int[] data, Direction face, float[] depths, BitSet flags) {
        float minX = 32.0F;
        float minY = 32.0F;
        float minZ = 32.0F;
        float maxX = -32.0F;
        float maxY = -32.0F;
        float maxZ = -32.0F;
        int step = data.length / 4;
        for (int i = 0; i < 4; ++i) {
            float x = Float.intBitsToFloat(data[i * step]);
            float y = Float.intBitsToFloat(data[i * step + 1]);
            float z = Float.intBitsToFloat(data[i * step + 2]);
            minX = Math.min(minX, x);
            minY = Math.min(minY, y);
            minZ = Math.min(minZ, z);
            maxX = Math.max(maxX, x);
            maxY = Math.max(maxY, y);
            maxZ = Math.max(maxZ, z);
        }
        depths[Direction.WEST.getId()] = minX;
        depths[Direction.EAST.getId()] = maxX;
        depths[Direction.DOWN.getId()] = minY;
        depths[Direction.UP.getId()] = maxY;
        depths[Direction.NORTH.getId()] = minZ;
        depths[Direction.SOUTH.getId()] = maxZ;
        for (int i = 0; i < 6; ++i) {
            depths[i + 6] = 1.0F - depths[i];
        }
        float low = 1.0E-4F;
        float high = 1.0F - low;
        boolean onFace;
        boolean partial;
        switch (face) {
            case DOWN:
            case UP:
                onFace = face == Direction.DOWN ? minY < low : maxY > high;
                partial = minX > low || minZ > low || maxX < high || maxZ < high;
                break;
            case NORTH:
            case SOUTH:
                onFace = face == Direction.NORTH ? minZ < low : maxZ > high;
                partial = minX > low || minY > low || maxX < high || maxY < high;
                break;
            default:
                onFace = face == Direction.WEST ? minX < low : maxX > high;
                partial = minY > low || minZ > low || maxY < high || maxZ < high;
                break;
        }
        flags.set(0, onFace);
        flags.set(1, partial);
    }

    /** Draws the model's quads at the origin, lit by the brightness and tinted by the colour. */
    public void renderModelBrightnessColor(BakedModel model, float brightness, float red, float green, float blue) {
        Tessellator tessellator = Tessellator.getInstance();
        VertexBuilder buffer = tessellator.getBuffer();
        buffer.begin(VertexFormats.ENTITY_BUILDER);
        for (Direction side : Direction.values()) {
            this.renderQuadsBrightnessColor(buffer, model.getQuads(side), brightness, red, green, blue);
        }
        this.renderQuadsBrightnessColor(buffer, model.getGeneralQuads(), brightness, red, green, blue);
        tessellator.draw();
    }

    private void renderQuadsBrightnessColor(VertexBuilder buffer, List quads, float brightness, float red, float green, float blue) {
        for (Object object : quads) {
            BakedQuad quad = (BakedQuad) object;
            Direction face = quad.getFace();
            buffer.ensureCapacity();
            buffer.addRawData(quad.getVertexData());
            buffer.putColorRgb4(brightness * red, brightness * green, brightness * blue);
            buffer.setQuadNormal(face.getStepX(), face.getStepY(), face.getStepZ());
        }
    }
}
