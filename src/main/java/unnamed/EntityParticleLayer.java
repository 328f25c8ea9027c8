/*
 * Draws one arrow model stuck into a living entity for each arrow the entity reports, each at a
 * random point inside a randomly chosen cuboid of a randomly chosen model part. A single
 * ArrowEntity is built once per call and reused for every arrow, with only its rotation changed
 * between draws. Standard item lighting is switched off for the whole loop and switched back on
 * after it.
 */
package unnamed;

import java.util.Random;

public class EntityParticleLayer implements LayerRenderer
{
    private final EntityRenderer renderer;

    public EntityParticleLayer(EntityRenderer rendererIn)
    {
        renderer = rendererIn;
    }

    @Override
    public void render(LivingEntity entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        int i = entitylivingbaseIn.getArrowCountInEntity();

        if (i > 0)
        {
            ArrowEntity entityparticlefx = new ArrowEntity(entitylivingbaseIn.world, entitylivingbaseIn.posX, entitylivingbaseIn.posY, entitylivingbaseIn.posZ);
            // Seeded by the entity id so the placement is the same every frame
            Random random = new Random(entitylivingbaseIn.getEntityId());
            RenderHelper.disableStandardItemLighting();

            for (int j = 0; j < i; ++j)
            {
                GlStateManager.pushMatrix();
                ModelPart modelrenderer = renderer.getModel().pickRandomPart(random);
                // The cuboid index is drawn from 0 to size-1, so the chosen part must hold at
                // least one cuboid, or nextInt throws.
                ModelCuboid modelbox = (ModelCuboid)modelrenderer.cubes.get(random.nextInt(modelrenderer.cubes.size()));
                modelrenderer.renderTranslated(0.0625F);
                float f = random.nextFloat();
                float f1 = random.nextFloat();
                float f2 = random.nextFloat();
                // Each axis interpolates from the cuboid's min to its max by a random fraction,
                // then divides by 16 to match the 0.0625 model scale; e.g. posX 0, maxX 8 and f
                // 0.5 give 4/16 = 0.25.
                GlStateManager.translate((modelbox.posX + (modelbox.maxX - modelbox.posX) * f) / 16.0F, (modelbox.posY + (modelbox.maxY - modelbox.posY) * f1) / 16.0F, (modelbox.posZ + (modelbox.maxZ - modelbox.posZ) * f2) / 16.0F);
                // Maps each fraction from [0,1) to [-1,1), so the cuboid centre becomes 0.
                float f3 = f * 2.0F - 1.0F;
                float f4 = f1 * 2.0F - 1.0F;
                float f5 = f2 * 2.0F - 1.0F;
                // Negating turns the offset from the centre into a direction pointing back toward
                // the centre, which the arrow faces.
                float f6 = -1.0F * f3;
                float f7 = -1.0F * f4;
                float f8 = -1.0F * f5;
                float f9 = MathHelper.sqrt(f6 * f6 + f8 * f8);
                // Yaw comes from atan2(x, z) in degrees; f = 1 and f2 = 0.5 give f6 = -1 and f8 =
                // 0, so yaw is -90. Setting the previous value too keeps partialTicks
                // interpolation from blending toward an older angle.
                entityparticlefx.prevRotationYaw = entityparticlefx.rotationYaw = (float)(Math.atan2((double)f6, (double)f8) * 180.0D / Math.PI);
                // Pitch is the angle of the vertical component against the horizontal length f9.
                entityparticlefx.prevRotationPitch = entityparticlefx.rotationPitch = (float)(Math.atan2((double)f7, (double)f9) * 180.0D / Math.PI);
                // Drawn at the local origin, so only the pushed translation places the arrow.
                renderer.getRenderManager().renderEntityWithPosYaw(entityparticlefx, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks);
                GlStateManager.popMatrix();
            }

            RenderHelper.enableStandardItemLighting();
        }
    }

    @Override
    public boolean shouldCombineTextures()
    {
        // Returns false, the opposite of the ear layer.
        return false;
    }
}
