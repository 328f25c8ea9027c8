package unnamed;

/**
 * Starts with texture name zero and a new GL_TEXTURE_2D flag. The no-argument constructor is private.
 */
class TextureBinding {
   public GlCapability texture2DState;
   public int textureName;

   private TextureBinding() {
      this.texture2DState = new GlCapability(3553);
      this.textureName = 0;
   }

   // Package-level entry point; the argument is ignored.
   TextureBinding(StateAccessMarker marker) {
      this();
   }
}
