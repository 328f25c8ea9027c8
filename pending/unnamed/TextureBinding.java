package unnamed;

/**
 * Starts with id zero and a new TextureState. The constructor is private.
 */
class TextureBinding {
   public TextureState state;
   public int id;

   private TextureBinding() {
      this.state = new TextureState(3553);
      this.id = 0;
   }
}
