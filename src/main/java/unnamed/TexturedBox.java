/*
 * Draws a box textured from a rectangle of a part's texture. It is built as front and back quads
 * with one thin strip per texture column and row between them. The constructor converts pixel
 * offsets and sizes into texture corners once. render applies the part's mirror and flip swaps,
 * moves to the scaled origin, calls carve, then moves back. carve is static and takes any texture
 * rectangle directly.
 */
package unnamed;

public class TexturedBox {
  /**
   * Supplies the texture dimensions and the mirror and flip flags read on every render.
   */
  private ModelPart textureSize = null;
  private int texOffsetX = 0;
  private int texOffsetY = 0;
  private float originX = 0.0F;
  private float originY = 0.0F;
  private float originZ = 0.0F;
  private int sizeX = 0;
  private int sizeY = 0;
  private int sizeZ = 0;
  private float inflate = 0.0F;
  private float u1 = 0.0F;
  private float v1 = 0.0F;
  private float u2 = 0.0F;
  private float v2 = 0.0F;

  public TexturedBox(ModelPart textureSize, int texOffsetX, int texOffsetY, float originX, float originY, float originZ, int sizeX, int sizeY, int sizeZ, float contract) {
    this.textureSize = textureSize;
    this.texOffsetX = texOffsetX;
    this.texOffsetY = texOffsetY;
    this.originX = originX;
    this.originY = originY;
    this.originZ = originZ;
    this.sizeX = sizeX;
    this.sizeY = sizeY;
    this.sizeZ = sizeZ;
    this.inflate = contract;
    // Corners are the pixel offset, and the offset plus size, divided by the part's texture
    // dimensions; sizeZ does not widen the rectangle.
    this.u1 = texOffsetX / textureSize.textureWidth;
    this.v1 = texOffsetY / textureSize.textureHeight;
    this.u2 = (texOffsetX + sizeX) / textureSize.textureWidth;
    this.v2 = (texOffsetY + sizeY) / textureSize.textureHeight;
  }

  public void render(Tessellator tessellator, float paramFloat) {
    // The origin offset is scaled here and undone after drawing, so the transform is left as
    // found.
    GlStateCache.translate(this.originX * paramFloat, this.originY * paramFloat, this.originZ * paramFloat);
    float u1 = this.u1;
    float u2 = this.u2;
    float v1 = this.v1;
    float v2 = this.v2;
    // Swapping corners reverses the sampled image without moving any vertex.
    if (this.textureSize.mirror) {
      u1 = this.u2;
      u2 = this.u1;
    }
    if (this.textureSize.flip) {
      v1 = this.v2;
      v2 = this.v1;
    }
    // sizeX and sizeY become slice counts; only the depth is scaled by paramFloat.
    carve(tessellator, u1, v1, u2, v2, this.sizeX, this.sizeY, paramFloat * this.sizeZ, this.textureSize.textureWidth, this.textureSize.textureHeight);
    GlStateCache.translate(-this.originX * paramFloat, -this.originY * paramFloat, -this.originZ * paramFloat);
  }

  public static void carve(Tessellator holder, float u1, float v1, float u2, float v2, int segmentsX, int segmentsY, float depth, float textureWidth, float textureHeight) {
    // The minimum depth keeps the front and back quads out of the same plane.
    if (depth < 6.25E-4F) depth = 6.25E-4F;
    float x = u2 - u1;
    float y = v2 - v1;
    
    // Face size is the texture span in pixels divided by 16: a 0.25 span of a 64-pixel texture
    // gives 0.25 * 4 = 1.0.
    double d1 = MathUtil.abs(x) * (textureWidth / 16.0F);
    double d3 = MathUtil.abs(y) * (textureHeight / 16.0F);
    
    VertexBuilder tessellator = holder.getTessellatorHolder();
    
    /*Front*/
    tessellator.popAttribs();
    tessellator.setNormal(0.0F, 0.0F, -1.0F);
    tessellator.addVertexWithUV(0.0D, 0.0D, 0.0D, u1, v1);
    tessellator.addVertexWithUV(d1, 0.0D, 0.0D, u2, v1);
    tessellator.addVertexWithUV(d1, d3, 0.0D, u2, v2);
    tessellator.addVertexWithUV(0.0D, d3, 0.0D, u1, v2);
    holder.popAttribs();
    
    /*Back*/
    tessellator.popAttribs();
    tessellator.setNormal(0.0F, 0.0F, 1.0F);
    // These are the front's corners in reverse order at z = depth, matching the opposite normal.
    tessellator.addVertexWithUV(0.0D, d3, depth, u1, v2);
    tessellator.addVertexWithUV(d1, d3, depth, u2, v2);
    tessellator.addVertexWithUV(d1, 0.0D, depth, u2, v1);
    tessellator.addVertexWithUV(0.0D, 0.0D, depth, u1, v1);
    holder.popAttribs();
    
    // half a texture segment, so each slice samples the middle of its column/row
    float xSize = 0.5F * x / segmentsX;
    float ySize = 0.5F * y / segmentsY;
    
    /*Left*/
    tessellator.popAttribs();
    tessellator.setNormal(-1.0F, 0.0F, 0.0F);
    // Each column gets one quad at its left edge spanning the depth, and all its vertices share
    // one u. With zero segments these loops draw nothing.
    for (int i = 0; i < segmentsX; i++) {
      float f1 = (float) i / segmentsX;
      float f2 = u1 + x * f1 + xSize;
      tessellator.addVertexWithUV(f1 * d1, 0.0D, depth, f2, v1);
      tessellator.addVertexWithUV(f1 * d1, 0.0D, 0.0D, f2, v1);
      tessellator.addVertexWithUV(f1 * d1, d3, 0.0D, f2, v2);
      tessellator.addVertexWithUV(f1 * d1, d3, depth, f2, v2);
    }
    holder.popAttribs();
    
    /*Right*/
    tessellator.popAttribs();
    tessellator.setNormal(1.0F, 0.0F, 0.0F);
    for (int i = 0; i < segmentsX; i++) {
      float f1 = (float) i / segmentsX;
      float f2 = u1 + x * f1 + xSize;
      // This is the right edge of column i: with 4 segments, column 1 spans 0.25 to 0.5 of the
      // width, so its strip sits at 0.5.
      float f14 = f1 + 1.0F / segmentsX;
      tessellator.addVertexWithUV(f14 * d1, d3, depth, f2, v2);
      tessellator.addVertexWithUV(f14 * d1, d3, 0.0D, f2, v2);
      tessellator.addVertexWithUV(f14 * d1, 0.0D, 0.0D, f2, v1);
      tessellator.addVertexWithUV(f14 * d1, 0.0D, depth, f2, v1);
    }
    holder.popAttribs();
    
    /*Top*/
    tessellator.popAttribs();
    tessellator.setNormal(0.0F, 1.0F, 0.0F);
    for (int i = 0; i < segmentsY; i++) {
      float f1 = (float) i / segmentsY;
      float f2 = v1 + y * f1 + ySize;
      // Rows follow the columns: the upper edge of each row gets a strip facing +y, and the bottom
      // loop uses each row's lower edge.
      float f17 = f1 + 1.0F / segmentsY;
      tessellator.addVertexWithUV(0.0D, f17 * d3, 0.0D, u1, f2);
      tessellator.addVertexWithUV(d1, f17 * d3, 0.0D, u2, f2);
      tessellator.addVertexWithUV(d1, f17 * d3, depth, u2, f2);
      tessellator.addVertexWithUV(0.0D, f17 * d3, depth, u1, f2);
    }
    holder.popAttribs();
    
    /*Bottom*/
    tessellator.popAttribs();
    tessellator.setNormal(0.0F, -1.0F, 0.0F);
    for (int i = 0; i < segmentsY; i++) {
      float f1 = (float) i / segmentsY;
      float f2 = v1 + y * f1 + ySize;
      tessellator.addVertexWithUV(d1, f1 * d3, 0.0D, u2, f2);
      tessellator.addVertexWithUV(0.0D, f1 * d3, 0.0D, u1, f2);
      tessellator.addVertexWithUV(0.0D, f1 * d3, depth, u1, f2);
      tessellator.addVertexWithUV(d1, f1 * d3, depth, u2, f2);
    }
    holder.popAttribs();
  }
}
