// Stands in for the block model renderer: block models carry no quads here, so it draws nothing.
package unnamed;

public class BlockModelRenderer {
    /** Draws the model's quads at the position; tells whether any quad was drawn. */
    public boolean renderBlock(BlockAccess world, BakedModel model, BlockState state, BlockPos pos, VertexBuilder buffer, boolean checkSides) {
        return false;
    }

    /** Draws the model's quads at the origin, lit by the brightness and tinted by the colour. */
    public void renderModelBrightnessColor(BakedModel model, float brightness, float red, float green, float blue) {
    }
}
