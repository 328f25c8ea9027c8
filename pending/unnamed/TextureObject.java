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
}
