/*
 * Draws a silverfish with its model, a 0.3 shadow size and one fixed texture. It also sets the
 * maximum death rotation to 180 degrees.
 */
package unnamed;

public class SilverfishRenderer
extends LeashRenderer
{
  
  private static final ResourceLocation texture = new ResourceLocation(
    "textures/entity/silverfish.png" );
  
  
  public SilverfishRenderer( RenderManager renderManager )
  {
    super( renderManager , new SilverfishModel() , 0.30f );
  }
  
  
  protected float getDeathMaxRotation( Silverfish entity )
  {
    return 180.00f;
  }
  
  
  protected ResourceLocation getActiveTexture( Silverfish entity )
  {
    return texture;
  }
  
  
  @Override
  protected float getDeathMaxRotation( LivingEntity entity )
  {
    // The cast throws ClassCastException for any entity that is not a Silverfish.
    return getDeathMaxRotation( (Silverfish) entity );
  }
  
  
  @Override
  protected ResourceLocation getEntityTexture( Entity entity )
  {
    return getActiveTexture( (Silverfish) entity );
  }
  
  
} // end class *SilverfishRenderer*
