/*
 * Draws a ghast with a tentacle model and a 0.5 shadow size. The base renderer's hooks cast the
 * entity to EntityGhast and pass it to typed helpers that pick the texture and scale the model.
 */
package unnamed;

public class GhastRenderer
extends LeashRenderer
{
  
  private static final ResourceLocation texture = new ResourceLocation(
    "textures/entity/ghast/ghast.png" );
  private static final ResourceLocation shootingTexture = new ResourceLocation(
      "textures/entity/ghast/ghast_shooting.png" );
  
  
  public GhastRenderer( RenderManager renderManager )
  {
    super( renderManager , new TentacleModel() , 0.50f );
  }
  
  
  protected ResourceLocation getActiveTexture( EntityGhast entity )
  {
    // The shooting texture is shown only while isAttacking() is true; otherwise the normal ghast
    // texture is used.
    return entity.isAttacking() ? shootingTexture : texture;
  }
  
  
  protected void applyScale( EntityGhast entity , float delta )
  {
    // With scaleP at 1, both factors are (8 + 1) / 2 = 4.5, so the model is scaled by 4.5 on every
    // axis.
    float scaleP = 1.00f;
    float scaleX = ( 8.00f + scaleP ) / 2.00f;
    float scaleY = ( 8.00f + 1.00f / scaleP ) / 2.00f;
    GlStateManager.scale( scaleY , scaleX , scaleY );
    GlStateManager.color( 1.00f , 1.00f , 1.00f , 1.00f );
  }
  
  
  @Override
  protected void onPreRender( LivingEntity entity , float delta )
  {
    // Any entity that is not an EntityGhast makes this cast throw ClassCastException.
    applyScale( (EntityGhast) entity , delta );
  }
  
  
  @Override
  protected ResourceLocation getEntityTexture( Entity entity )
  {
    return getActiveTexture( (EntityGhast) entity );
  }
  
  
} // end class *GhastRenderer*
