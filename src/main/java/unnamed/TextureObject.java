package unnamed;

/**
 * Texture loaded from resources and referenced by an integer id.
 */
public abstract interface TextureObject
{
  public abstract void configure(boolean first, boolean second);
  
  public abstract void reset();
  
  public abstract void loadImage(ResourceManager resourceManager);
  
  public abstract int getTextureId();
  
  public abstract TextureHandle getTexture();

  /*
   * The same steps under the names AbstractTexture implements; each calls the spelling above.
   */

  /** Sets the texture's filtering, keeping the one before for popFiltering. */
  default void pushFiltering(boolean blur, boolean mipmap) {
    this.configure(blur, mipmap);
  }

  /** Restores the filtering kept by the last pushFiltering. */
  default void popFiltering() {
    this.reset();
  }

  default TextureHandle snapshot() {
    return this.getTexture();
  }

  default int getGlTextureId() {
    return this.getTextureId();
  }
}
