package unnamed;

/**
 * Draws block states: picks each state's model and hands it to the block model renderer; liquids
 * are built here from their levels. Blocks of render type -1 (drawn by nothing) or 2 (drawn by
 * their tile entity's renderer) build nothing.
 */
public class BlockRenderer {
    private final BlockModelShapes modelShapes;
    private final BlockModelRenderer modelRenderer = new BlockModelRenderer();

    public BlockRenderer(BlockModelShapes modelShapes) {
        this.modelShapes = modelShapes;
    }

    public BlockModelShapes getBlockModelShapes() {
        return this.modelShapes;
    }

    public BlockModelShapes getModelProvider() {
        return this.getBlockModelShapes();
    }

    public BlockModelRenderer getBlockModelRenderer() {
        return this.modelRenderer;
    }

    public BlockModelRenderer getBlockRenderer() {
        return this.getBlockModelRenderer();
    }

    /** The model of the state as it stands at the position, its neighbours taken into account. */
    public BakedModel getBlockModel(BlockState state, BlockAccess world, BlockPos pos) {
        return this.modelShapes.getModel(state.getBlock().getActualState(state, world, pos));
    }

    /** Builds the block into the buffer; tells whether anything was drawn. */
    public boolean renderBlock(BlockState state, BlockPos pos, BlockAccess world, VertexBuilder buffer) {
        Block block = state.getBlock();
        if (block instanceof LiquidBlock) {
            return this.renderLiquid(world, state, pos, buffer);
        }
        int type = block.getRenderType();
        if (type == -1 || type == 2) {
            return false;
        }
        return this.modelRenderer.renderBlock(world, this.getBlockModel(state, world, pos), state, pos, buffer, true);
    }

    /**
     * Builds a liquid: its top at the height of its level, each corner at the mean of the columns
     * that meet there (full height under the same liquid), seen from above and below, and each
     * side and the bottom that neither the same liquid nor an opaque block hides. The top shows
     * the still sprite, the sides the flowing one.
     */
    private boolean renderLiquid(BlockAccess world, BlockState state, BlockPos pos, VertexBuilder buffer) {
        Block block = state.getBlock();
        Material material = block.getMaterial();
        boolean lava = material == Material.LAVA;
        TextureMap atlas = GameClient.getInstance().getTextureMap();
        TextureSprite still = atlas.getAtlasSprite(lava ? "minecraft:blocks/lava_still" : "minecraft:blocks/water_still");
        TextureSprite flowing = atlas.getAtlasSprite(lava ? "minecraft:blocks/lava_flow" : "minecraft:blocks/water_flow");
        int colour = block.colorMultiplier(world, pos, 0);
        float red = (colour >> 16 & 255) / 255.0F;
        float green = (colour >> 8 & 255) / 255.0F;
        float blue = (colour & 255) / 255.0F;
        int light = block.getLightValue(world, pos);
        double x = pos.getX();
        double y = pos.getY();
        double z = pos.getZ();
        // Corner heights, by the corner's x and z step.
        float[][] height = new float[2][2];
        for (int i = 0; i < 2; ++i) {
            for (int k = 0; k < 2; ++k) {
                height[i][k] = cornerHeight(world, pos.add(i, 0, k), material);
            }
        }
        boolean drawn = false;
        if (showsFace(world, pos.up(), material)) {
            drawn = true;
            float u0 = still.getMinU();
            float u1 = still.getMaxU();
            float v0 = still.getMinV();
            float v1 = still.getMaxV();
            double[][] top = {{x, y + height[0][0], z, u0, v0}, {x, y + height[0][1], z + 1, u0, v1},
                    {x + 1, y + height[1][1], z + 1, u1, v1}, {x + 1, y + height[1][0], z, u1, v0}};
            for (int i = 0; i < 4; ++i) {
                putVertex(buffer, top[i], red, green, blue, light);
            }
            for (int i = 3; i >= 0; --i) {
                putVertex(buffer, top[i], red, green, blue, light);
            }
        }
        if (showsFace(world, pos.down(), material)) {
            drawn = true;
            float shade = 0.5F;
            double[][] bottom = {{x, y, z + 1, still.getMinU(), still.getMaxV()}, {x, y, z, still.getMinU(), still.getMinV()},
                    {x + 1, y, z, still.getMaxU(), still.getMinV()}, {x + 1, y, z + 1, still.getMaxU(), still.getMaxV()}};
            for (double[] vertex : bottom) {
                putVertex(buffer, vertex, red * shade, green * shade, blue * shade, light);
            }
        }
        // Each side runs along its top edge from corner a to corner b, outward faces wound the
        // same way as the model quads.
        int[][] sides = {{0, 0, 1, 0}, {1, 1, 0, 1}, {0, 1, 0, 0}, {1, 0, 1, 1}};
        Direction[] facings = {Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};
        for (int side = 0; side < 4; ++side) {
            if (!showsFace(world, pos.offset(facings[side]), material)) {
                continue;
            }
            drawn = true;
            int[] edge = sides[side];
            float ha = height[edge[0]][edge[1]];
            float hb = height[edge[2]][edge[3]];
            float shade = side < 2 ? 0.8F : 0.6F;
            float u0 = flowing.getU(0.0F);
            float u1 = flowing.getU(8.0F);
            float vBottom = flowing.getV(8.0F);
            double[][] quad = {{x + edge[0], y + ha, z + edge[1], u0, flowing.getV((1.0F - ha) * 8.0F)},
                    {x + edge[2], y + hb, z + edge[3], u1, flowing.getV((1.0F - hb) * 8.0F)},
                    {x + edge[2], y, z + edge[3], u1, vBottom}, {x + edge[0], y, z + edge[1], u0, vBottom}};
            for (double[] vertex : quad) {
                putVertex(buffer, vertex, red * shade, green * shade, blue * shade, light);
            }
        }
        return drawn;
    }

    /** Whether the neighbour there leaves a liquid's face open: not the same liquid, not opaque. */
    private static boolean showsFace(BlockAccess world, BlockPos neighbour, Material material) {
        Block block = world.getBlockState(neighbour).getBlock();
        return block.getMaterial() != material && !block.isOpaqueCube();
    }

    /**
     * The height of a liquid's top at the corner at the north-west of corner: the mean height of
     * the columns of that liquid and of the open ones that meet there, or a full block where the
     * liquid lies above one of them.
     */
    private static float cornerHeight(BlockAccess world, BlockPos corner, Material material) {
        float sum = 0.0F;
        int count = 0;
        for (int i = 0; i < 4; ++i) {
            BlockPos column = corner.add(-(i & 1), 0, -(i >> 1));
            if (world.getBlockState(column.up()).getBlock().getMaterial() == material) {
                return 1.0F;
            }
            BlockState state = world.getBlockState(column);
            if (state.getBlock().getMaterial() == material) {
                int level = ((Integer) state.getValue(LiquidBlock.LEVEL)).intValue();
                sum += level >= 8 ? 8.0F / 9.0F : (8 - level) / 9.0F;
                ++count;
            } else if (!state.getBlock().getMaterial().isSolid()) {
                ++count;
            }
        }
        return count == 0 ? 8.0F / 9.0F : sum / count;
    }

    /** One vertex in the block format: x, y, z, u, v from the array, then the colour and light. */
    private static void putVertex(VertexBuilder buffer, double[] vertex, float red, float green, float blue, int light) {
        buffer.setColorRGBA(red, green, blue, 1.0F);
        buffer.setUV(vertex[3], vertex[4]);
        buffer.setOverlay(light);
        buffer.endVertex(vertex[0], vertex[1], vertex[2]);
    }

    /** Draws the block at the origin at the given brightness, as entities carry blocks about. */
    public void renderBlockBrightness(BlockState state, float brightness) {
        this.modelRenderer.renderModelBrightnessColor(this.modelShapes.getModel(state), brightness, 1.0F, 1.0F, 1.0F);
    }

    /** An ambient-occlusion light value clamped to 0..1. */
    public static float normalize(float value) {
        return MathHelper.clamp(value, 0.0F, 1.0F);
    }
}
