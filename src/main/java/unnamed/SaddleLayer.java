/*
 * Draws a saddle over a pig only when it is saddled, using a separate PigModel built with 0.5F and
 * the saddle texture bound through the pig renderer. render is the LayerRenderer entry point and
 * casts the entity to PigEntity before delegating to renderLayer.
 */
package unnamed;

public class SaddleLayer
  implements LayerRenderer
{
  private static final ResourceLocation SADDLE_TEXTURE = new ResourceLocation("textures/entity/pig/pig_saddle.png");
  private final PigRenderer model;
  private final PigModel overlay = new PigModel(0.5F);
  
  public SaddleLayer(PigRenderer renderer)
  {
    this.model = renderer;
  }
  
  public void renderLayer(PigEntity pig, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
  {
    if (pig.isSaddled())
    {
      this.model.bindTexture(SADDLE_TEXTURE);
      // The overlay model is given the renderer's texture id before drawing, right after the
      // saddle texture is bound.
      this.overlay.setTextureId(this.model.getTextureId());
      this.overlay.render(pig, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    }
  }
  
  @Override
  public boolean shouldCombineTextures()
  {
    return false;
  }
  
  @Override
  public void render(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
  {
    // Passing any entity that is not a PigEntity throws ClassCastException here.
    renderLayer((PigEntity)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
  }
}
