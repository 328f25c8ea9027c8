/*
 * A four-cornered face whose vertices carry positions and texture coordinates, and which draws
 * itself as one quad. The mapping constructor sets each corner's UV from a pixel rectangle on a
 * texture. Flip reverses the vertex order, and draw derives a face normal from the first three
 * vertices before emitting the four corners scaled.
 */
package unnamed;

public class TexturedQuad {
   public TexturedVertex[] vertices;
   public int vertexCount;
   private boolean flipped;

   public TexturedQuad(final TexturedVertex[] vertices2) {
      this.vertices = vertices2;
      this.vertexCount = vertices2.length;
   }

   /**
    * Corner UVs are pixel bounds divided by texture size: vertex 0 gets (x2, y1), 1 gets (x1, y1),
    * 2 gets (x1, y2) and 3 gets (x2, y2). For example, x1 16 and x2 32 on a 64-wide texture give u
    * 0.25 and 0.5. The array needs at least four entries and is changed in place.
    */
   public TexturedQuad(final TexturedVertex[] vertices2, final int x1, final int y1, final int x2, final int y2, final float textureWidth, final float textureHeight) {
      this(vertices2);
      final float dU = 0.0f / textureWidth;
      final float dV = 0.0f / textureHeight;
      vertices2[0] = vertices2[0].addOffset(x2 / textureWidth - dU, y1 / textureHeight + dV);
      vertices2[1] = vertices2[1].addOffset(x1 / textureWidth + dU, y1 / textureHeight + dV);
      vertices2[2] = vertices2[2].addOffset(x1 / textureWidth + dU, y2 / textureHeight - dV);
      vertices2[3] = vertices2[3].addOffset(x2 / textureWidth - dU, y2 / textureHeight - dV);
   }

   /**
    * Reversing the order flips the winding, and with it the normal that draw computes.
    */
   public void flip() {
      final TexturedVertex[] reversed = new TexturedVertex[this.vertices.length];
      for (int i = 0; i < this.vertices.length; ++i) {
         reversed[i] = this.vertices[this.vertices.length - i - 1];
      }
      this.vertices = reversed;
   }

   public void draw(final VertexBuilder renderer, final float scale) {
      final Vec3 right = this.vertices[1].pos.vectorTo(this.vertices[0].pos);
      final Vec3 up = this.vertices[1].pos.vectorTo(this.vertices[2].pos).cross(right).normalize();
      renderer.beginQuads();
      if (Capabilities.useStateStack()) {
         BufferDebugger.pushDefaultState(renderer);
      }
      int invert = (this.flipped) ? -1 : 1;
      renderer.setNormal(invert * (float)up.x, invert * (float)up.y, invert * (float)up.z);
      for (int i = 0; i < 4; ++i) {
         final TexturedVertex vertex = this.vertices[i];
         renderer.addVertexWithUV(vertex.pos.x * scale, vertex.pos.y * scale, vertex.pos.z * scale, vertex.u, vertex.v);
      }
      Tessellator.getInstance().draw();
   }

   /** Another spelling of {@link #flip()} that ModelCuboid calls. */
   public void flipFace() {
      flip();
   }

   /** Another spelling of {@link #draw(VertexBuilder, float)} that ModelCuboid calls. */
   public void render(final VertexBuilder renderer, final float scale) {
      draw(renderer, scale);
   }
}
