/*
 * Draws an arrow entity as textured quads inside one pushed matrix: a square tail cap at the back
 * and a cross of shaft planes along its length. The typed doRender does the drawing. The Entity
 * overloads cast their argument to ArrowEntity and forward to the typed methods. The parent's
 * doRender runs only after the matrix is popped.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ArrowRenderer extends EntityRenderer
{
    /**
     * A single static texture shared by every instance, returned for any arrow.
     */
    private static final ResourceLocation arrowTexture = new ResourceLocation("textures/entity/arrow.png");

    public ArrowRenderer(final RenderManager renderManager) {
        super(renderManager);
    }
    
    public void doRender(final ArrowEntity arrowEntity, final double x, final double y, final double z, final float rotationYaw, final float partialTick) {
    	preRender(arrowEntity);
    	GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f);
      GlStateManager.pushMatrix();
      GlStateManager.translate((float) x, (float) y, (float) z);
      // Yaw is interpolated between the previous and current tick by partialTick, so prev 10,
      // current 20 and partialTick 0.5 give 15, then minus 90 gives -75 degrees.
      GlStateManager.rotate(arrowEntity.prevRotationYaw + (arrowEntity.rotationYaw - arrowEntity.prevRotationYaw) * partialTick - 90.0f, 0.0f, 1.0f, 0.0f);
      GlStateManager.rotate(arrowEntity.prevRotationPitch + (arrowEntity.rotationPitch - arrowEntity.prevRotationPitch) * partialTick, 0.0f, 0.0f, 1.0f);
        final Tessellator tessellatorHolder = Tessellator.getInstance();
        final VertexBuilder tessellator = tessellatorHolder.getTessellatorHolder();
        // texture coordinates: shaft (side) and tail (back) regions of the arrow texture
        final int textureIndex = 0;
        final float sideMinU = 0.0f;
        final float sideMaxU = 0.5f;
        // V is divided by 32, so with textureIndex 0 the shaft spans rows 0 to 5 (V 0 to 0.15625)
        // and the tail spans rows 5 to 10 (V 0.15625 to 0.3125).
        final float sideMinV = (float)(0 + textureIndex * 10) / 32.0f;
        final float sideMaxV = (float)(5 + textureIndex * 10) / 32.0f;
        final float backMinU = 0.0f;
        final float backMaxU = 0.15625f;
        final float backMinV = (float)(5 + textureIndex * 10) / 32.0f;
        final float backMaxV = (float)(10 + textureIndex * 10) / 32.0f;
        final float scaleFactor = 0.05625f;
      GlStateManager.enableColorMaterialFlag();
        // The wobble fades as arrowShake counts down and applies only while the result is
        // positive; its angle is -sin(3 × shake) × shake.
        final float shake = arrowEntity.arrowShake - partialTick;
        if (shake > 0.0f) {
            final float shakeAngle = -MathHelper.sin(shake * 3.0f) * shake;
          GlStateManager.rotate(shakeAngle, 0.0f, 0.0f, 1.0f);
        }
      GlStateManager.rotate(45.0f, 1.0f, 0.0f, 0.0f);
      // The scale comes after the rotations, so the -4 translate and all vertex coordinates are in
      // scaled units of 0.05625.
      GlStateManager.scale(scaleFactor, scaleFactor, scaleFactor);
      GlStateManager.translate(-4.0f, 0.0f, 0.0f);
        GL11.glNormal3f(scaleFactor, 0.0f, 0.0f);
        tessellator.beginQuads();
        // The tail quad sits at x = -7 and spans 4 by 4 units.
        tessellator.addVertexWithUV(-7.0, -2.0, -2.0, (double)backMinU, (double)backMinV);
        tessellator.addVertexWithUV(-7.0, -2.0, 2.0, (double)backMaxU, (double)backMinV);
        tessellator.addVertexWithUV(-7.0, 2.0, 2.0, (double)backMaxU, (double)backMaxV);
        tessellator.addVertexWithUV(-7.0, 2.0, -2.0, (double)backMinU, (double)backMaxV);
        tessellatorHolder.draw();
        GL11.glNormal3f(-scaleFactor, 0.0f, 0.0f);
        tessellator.beginQuads();
        // The same tail square is drawn again with reversed vertex order and a negated normal, so
        // it shows from both sides.
        tessellator.addVertexWithUV(-7.0, 2.0, -2.0, (double)backMinU, (double)backMinV);
        tessellator.addVertexWithUV(-7.0, 2.0, 2.0, (double)backMaxU, (double)backMinV);
        tessellator.addVertexWithUV(-7.0, -2.0, 2.0, (double)backMaxU, (double)backMaxV);
        tessellator.addVertexWithUV(-7.0, -2.0, -2.0, (double)backMinU, (double)backMaxV);
        tessellatorHolder.draw();
        // Rotations accumulate across iterations, so planes 180 degrees apart coincide but face
        // opposite ways, giving a two-plane cross visible from both sides.
        for (int i = 0; i < 4; ++i) {
          GlStateManager.rotate(90.0f, 1.0f, 0.0f, 0.0f);
            GL11.glNormal3f(0.0f, 0.0f, scaleFactor);
            tessellator.beginQuads();
            tessellator.addVertexWithUV(-8.0, -2.0, 0.0, (double)sideMinU, (double)sideMinV);
            tessellator.addVertexWithUV(8.0, -2.0, 0.0, (double)sideMaxU, (double)sideMinV);
            tessellator.addVertexWithUV(8.0, 2.0, 0.0, (double)sideMaxU, (double)sideMaxV);
            tessellator.addVertexWithUV(-8.0, 2.0, 0.0, (double)sideMinU, (double)sideMaxV);
            tessellatorHolder.draw();
        }
      GlStateManager.disableColorMaterialFlag();
      // This matches the push, so the parent render and later draws see the unmodified matrix.
      GlStateManager.popMatrix();
        super.doRender(arrowEntity, x, y, z, rotationYaw, partialTick);
    }
    
    protected ResourceLocation getEntityTexture(final ArrowEntity entity) {
        return ArrowRenderer.arrowTexture;
    }
    
    @Override
    protected ResourceLocation getEntityTexture(final Entity entity) {
        // The cast throws ClassCastException if the entity is not an ArrowEntity.
        return this.getEntityTexture((ArrowEntity)entity);
    }
    
    @Override
    public void doRender(final Entity entity, final double x, final double y, final double z, final float rotationYaw, final float partialTick) {
        this.doRender((ArrowEntity)entity, x, y, z, rotationYaw, partialTick);
    }
}
