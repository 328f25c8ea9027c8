/*
 * Draws an experience orb as a camera-facing textured quad whose colour pulses over time. The
 * Entity-typed doRender and getEntityTexture overrides cast and forward to the orb-specific
 * versions. Those pick a 16-pixel cell from a 64-pixel atlas, set the lightmap from the orb's
 * brightness, turn the quad toward the viewer, draw it, and finally hand off to the base renderer.
 */
package unnamed;

public class ExperienceOrbRenderer extends EntityRenderer
{

    public ExperienceOrbRenderer(RenderManager renderManagerIn)
    {
        super(renderManagerIn);
        shadowSize = 0.15F;
        shadowOpacity = 0.75F;
    }

    public void doRender(EntityXPOrb orb, double x, double y, double z, float entityYaw, float partialTicks)
    {
        GlStateManager.pushMatrix();
        GlStateManager.translate((float)x, (float)y, (float)z);
        bindEntityTexture(orb);
        int textureIndex = orb.getTextureIndex();
        // The atlas is four cells wide: index 5 gives column 5 % 4 = 1 and row 5 / 4 = 1, so both
        // U and V span 16/64 to 32/64.
        float minU = (float)(textureIndex % 4 * 16 + 0) / 64F;
        float maxU = (float)(textureIndex % 4 * 16 + 16) / 64F;
        float minV = (float)(textureIndex / 4 * 16 + 0) / 64F;
        float maxV = (float)(textureIndex / 4 * 16 + 16) / 64F;
        float size = 1.0F;
        float offsetX = 0.5F;
        float offsetY = 0.25F;
        int brightness = orb.getBrightnessForRender(partialTicks);
        // Packed brightness holds one lightmap coordinate in the low 16 bits and the other above
        // them; for example 0x00F000F0 splits into 240 and 240.
        int lightU = brightness % 65536;
        int lightV = brightness / 65536;
        OpenGlHelper.setLightmapTextureCoords(OpenGlHelper.lightmapTexUnit, (float)lightU / 1.0F, (float)lightV / 1.0F);
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        float colorScale = 255F;
        // Colour pulses with the orb's age
        float pulse = ((float)orb.age + partialTicks) / 2.0F;
        // Red maps a sine of the pulse from -1..1 into 0..255 while green stays fixed at 255; at
        // pulse 0, red is (0 + 1) * 0.5 * 255 = 127.
        int red = (int)((MathHelper.sin(pulse + 0.0F) + 1.0F) * 0.5F * colorScale);
        int green = (int)colorScale;
        // Blue uses the same sine shifted by 4.1887903 radians and scaled by 0.1, so it stays
        // between 0 and 51.
        int blue = (int)((MathHelper.sin(pulse + 4.1887903F) + 1.0F) * 0.1F * colorScale);
        int rgb = red << 16 | green << 8 | blue;
        // These two rotations undo the viewer's yaw and pitch so the quad faces the camera.
        GlStateManager.rotate(180F - RenderManager.playerViewY, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(-RenderManager.playerViewX, 1.0F, 0.0F, 0.0F);
        float scale = 0.3F;
        GlStateManager.scale(scale, scale, scale);
        Tessellator tessellator = Tessellator.getInstance();
        VertexBuilder worldrenderer = tessellator.getWorldRenderer();
        worldrenderer.startDrawingQuads();
        // The packed rgb is drawn with alpha 128, roughly half-transparent.
        worldrenderer.setColorRGBA(rgb, 128);
        worldrenderer.setNormal(0.0F, 1.0F, 0.0F);
        // Offsets of 0.5 and 0.25 place the unit quad from -0.5 to 0.5 across and -0.25 to 0.75
        // up; bottom vertices take maxV and top ones minV so the texture stands upright.
        worldrenderer.addVertexWithUV(0.0F - offsetX, 0.0F - offsetY, 0.0D, minU, maxV);
        worldrenderer.addVertexWithUV(size - offsetX, 0.0F - offsetY, 0.0D, maxU, maxV);
        worldrenderer.addVertexWithUV(size - offsetX, 1.0F - offsetY, 0.0D, maxU, minV);
        worldrenderer.addVertexWithUV(0.0F - offsetX, 1.0F - offsetY, 0.0D, minU, minV);
        tessellator.draw();
        GlStateManager.disableRescaleNormal();
        GlStateManager.disableBlend();
        GlStateManager.popMatrix();
        // The base renderer runs after popMatrix, outside the orb's translation, rotation and
        // scale.
        super.doRender(orb, x, y, z, entityYaw, partialTicks);
    }

    protected ResourceLocation getEntityTexture(EntityXPOrb read)
    {
        return texture;
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity)
    {
        // The cast is unchecked, so a non-orb entity throws ClassCastException; doRender below
        // does the same.
        return getEntityTexture((EntityXPOrb)entity);
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        doRender((EntityXPOrb)entity, x, y, z, entityYaw, partialTicks);
    }

    private static final ResourceLocation texture;

    static 
    {
        texture = new ResourceLocation("textures/entity/experience_orb.png");
    }
}
