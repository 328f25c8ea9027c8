/*
 * Draws a lightning bolt as stacked translucent square tubes that follow a jagged random path. The
 * path is seeded from the entity id, so the shape stays the same from frame to frame. A main trunk
 * spans eight segments of 16 units each, and two shorter branches split off near the top. Four
 * nested layers of growing width share one path. GL texture, lighting and blend state are changed
 * for the draw and restored at the end.
 */
package unnamed;

import java.util.Random;

    public class ShadowRenderer extends EntityRenderer
    {
        public ShadowRenderer(RenderManager manager)
        {
            super(manager);
        }

        public void renderShadow(LightningBolt entity, double x, double y, double z, float shadowSize, float partialTicks)
        {
            Tessellator tessellator = Tessellator.getInstance();
            VertexBuilder buffer = tessellator.getTessellatorHolder();
            GlStateManager.disableTextureUnitFlag();
            GlStateManager.disableLighting();
            GlStateManager.enableBlend();
            GlStateManager.blendFunc(770, 1);
            double[] xOffsets = new double[8];
            double[] offsetsZ = new double[8];
            double totalX = 0.0D;
            double totalZ = 0.0D;
            Random random = new Random(entity.entityId);

            // Walks from the top segment down, storing each segment's running offset before adding
            // a step of -5 to 5, so totalX and totalZ end as the sum of all eight steps.
            for (int k = 7; k >= 0; --k)
            {
                xOffsets[k] = totalX;
                offsetsZ[k] = totalZ;
                totalX += (double)(random.nextInt(11) - 5);
                totalZ += (double)(random.nextInt(11) - 5);
            }

            for (int layer = 0; layer < 4; ++layer)
            {
                // Reseeding per layer makes all four layers replay the same draws, so the layers
                // line up; the trunk and then the branches consume this one sequence in order.
                Random random1 = new Random(entity.entityId);

                for (int branch = 0; branch < 3; ++branch)
                {
                    int startSegment = 7;
                    int endSegment = 0;

                    // Branch 1 covers segments 6 to 4 and branch 2 covers segments 5 to 3; each
                    // starts from the stored offset, which is where the trunk path passes the top
                    // of that segment.
                    if (branch > 0)
                    {
                        startSegment = 7 - branch;
                    }

                    if (branch > 0)
                    {
                        endSegment = startSegment - 2;
                    }

                    double offsetX = xOffsets[startSegment] - totalX;
                    double offsetZ = offsetsZ[startSegment] - totalZ;

                    for (int segment = startSegment; segment >= endSegment; --segment)
                    {
                        // The previous offset positions the segment's upper end, so each segment
                        // meets the one drawn above it.
                        double prevOffsetX = offsetX;
                        double prevOffsetZ = offsetZ;

                        if (branch == 0)
                        {
                            offsetX += (double)(random1.nextInt(11) - 5);
                            offsetZ += (double)(random1.nextInt(11) - 5);
                        }
                        else
                        {
                            offsetX += (double)(random1.nextInt(31) - 15);
                            offsetZ += (double)(random1.nextInt(31) - 15);
                        }

                        buffer.begin(5);
                        float alpha = 0.5F;
                        buffer.setColorRGBA(0.9F * alpha, 0.9F * alpha, 1.0F * alpha, 0.3F);
                        // Half-width grows by 0.2 per layer (0.1, 0.3, 0.5, 0.7). On the trunk the
                        // upper end is scaled by segment*0.1+1 and the lower end by
                        // (segment-1)*0.1+1, so layer 0 at segment 7 is 0.17 at the top and 0.16
                        // at the bottom.
                        double min_x = 0.1D + (double)layer * 0.2D;

                        if (branch == 0)
                        {
                            min_x *= (double)segment * 0.1D + 1.0D;
                        }

                        double max_x = 0.1D + (double)layer * 0.2D;

                        if (branch == 0)
                        {
                            max_x *= (double)(segment - 1) * 0.1D + 1.0D;
                        }

                        // Corners 0 to 3 walk the square's four corners and corner 4 repeats
                        // corner 0, closing the ring with ten vertices; each corner gives a lower
                        // vertex and then an upper vertex.
                        for (int corner = 0; corner < 5; ++corner)
                        {
                            double min_x2 = x + 0.5D - min_x;
                            double min_z1 = z + 0.5D - min_x;

                            if (corner == 1 || corner == 2)
                            {
                                min_x2 += min_x * 2.0D;
                            }

                            if (corner == 2 || corner == 3)
                            {
                                min_z1 += min_x * 2.0D;
                            }

                            double max_x2 = x + 0.5D - max_x;
                            double max_z1 = z + 0.5D - max_x;

                            if (corner == 1 || corner == 2)
                            {
                                max_x2 += max_x * 2.0D;
                            }

                            if (corner == 2 || corner == 3)
                            {
                                max_z1 += max_x * 2.0D;
                            }

                            buffer.endVertex(max_x2 + offsetX, y + (double)segment * 16, max_z1 + offsetZ);
                            buffer.endVertex(min_x2 + prevOffsetX, y + (double)(segment + 1) * 16, min_z1 + prevOffsetZ);
                        }

                        tessellator.draw();
                    }
                }
            }

            GlStateManager.disableBlend();
            GlStateManager.enableLighting();
            GlStateManager.enableTextureUnitFlag();
        }

        protected ResourceLocation createEntityState(LightningBolt entity)
        {
            return null;
        }

        @Override
        protected ResourceLocation getEntityTexture(Entity entity)
        {
            return this.createEntityState((LightningBolt)entity);
        }

        @Override
        public void doRender(Entity entity, double x, double y, double z, float shadowSize, float partialTicks)
        {
            // Only LightningBolt entities may be passed; any other type fails the cast.
            this.renderShadow((LightningBolt)entity, x, y, z, shadowSize, partialTicks);
        }
    }
