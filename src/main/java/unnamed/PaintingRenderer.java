/*
 * Draws a painting entity as a thin slab made of 16-unit tiles. doRender positions and rotates the
 * painting, then scales by one sixteenth so the motive's pixel size maps to blocks. drawPainting
 * then builds each tile as a six-quad box. Each tile's front texture comes from the motive's
 * region of the atlas, with UVs found by dividing pixel coordinates by 256. Before drawing each
 * tile, applyLightmap sets the lightmap coordinates from the block that tile covers, so the light
 * can vary across a large painting.
 */
package unnamed;

public class PaintingRenderer extends EntityRenderer {
   private static final ResourceLocation TEXTURE = new ResourceLocation("textures/painting/paintings_kristoffer_zetterstrand.png");

   public PaintingRenderer(RenderManager renderManager) {
      super(renderManager);
   }

   public void doRender(Painting entity, double x, double y, double z, float entityYaw, float partialTicks) {
      GlStateManager.pushMatrix();
      GlStateManager.translateDouble(x, y, z);
      GlStateManager.rotate(180.0F - entityYaw, 0.0F, 1.0F, 0.0F);
      GlStateManager.enableRescaleNormal();
      this.bindEntityTexture(entity);
      PaintingMotive art = entity.motive;
      // At one sixteenth per unit, a 32-pixel-wide motive spans 2 blocks.
      float scale = 0.0625F;
      GlStateManager.scale(scale, scale, scale);
      // Rescale-normal stays enabled around the scaled draw and is disabled before the pop.
      this.drawPainting(entity, art.sizeX, art.sizeY, art.textureU, art.textureV);
      GlStateManager.disableRescaleNormal();
      GlStateManager.popMatrix();
      super.doRender(entity, x, y, z, entityYaw, partialTicks);
   }

   protected ResourceLocation getEntityTexture(Painting entity) {
      return TEXTURE;
   }

   private void drawPainting(Painting painting, int width, int height, int textureU, int textureV) {
      // Centres the painting on the origin; for example a width of 32 gives tiles spanning -16 to
      // 16.
      float offsetX = (float)(-width) / 2.0F;
      float offsetY = (float)(-height) / 2.0F;
      // Faces sit 0.5 units in front of and behind the centre, giving one unit of thickness, or
      // one sixteenth of a block after scaling.
      float depth = 0.5F;
      float backMinU = 0.75F;
      float backMaxU = 0.8125F;
      float backMinV = 0.0F;
      float backMaxV = 0.0625F;
      float edgeMinU = 0.75F;
      float edgeMaxU = 0.8125F;
      // Because edge V min and max are equal, and side U min and max below are equal, those faces
      // stretch a single texel row or column.
      float edgeMinV = 0.001953125F;
      float edgeMaxV = 0.001953125F;
      float sideMinU = 0.7519531F;
      float sideMaxU = 0.7519531F;
      float sideMinV = 0.0F;
      float sideMaxV = 0.0625F;

      // The painting is drawn as a grid of 16x16 tiles, each lit separately
      for(int column = 0; column < width / 16; ++column) {
         for(int row = 0; row < height / 16; ++row) {
            float right = offsetX + (float)((column + 1) * 16);
            float left = offsetX + (float)(column * 16);
            float top = offsetY + (float)((row + 1) * 16);
            float bottom = offsetY + (float)(row * 16);
            this.applyLightmap(painting, (right + left) / 2.0F, (top + bottom) / 2.0F);
            // Columns read the texture from the right: with textureU 0 and width 32, column 0
            // spans U 16/256 to 32/256. Rows likewise take V from the bottom of the region.
            float frontMaxU = (float)(textureU + width - column * 16) / 256.0F;
            float frontMinU = (float)(textureU + width - (column + 1) * 16) / 256.0F;
            float frontMaxV = (float)(textureV + height - row * 16) / 256.0F;
            float frontMinV = (float)(textureV + height - (row + 1) * 16) / 256.0F;
            Tessellator tessellator = Tessellator.getInstance();
            VertexBuilder buffer = tessellator.getWorldRenderer();
            // Each tile is drawn in its own batch so the lightmap set just before it applies only
            // to that tile.
            buffer.beginQuads();
            buffer.setNormal(0.0F, 0.0F, -1.0F);
            buffer.addVertexWithUV(right, bottom, -depth, frontMinU, frontMaxV);
            buffer.addVertexWithUV(left, bottom, -depth, frontMaxU, frontMaxV);
            buffer.addVertexWithUV(left, top, -depth, frontMaxU, frontMinV);
            buffer.addVertexWithUV(right, top, -depth, frontMinU, frontMinV);
            buffer.setNormal(0.0F, 0.0F, 1.0F);
            buffer.addVertexWithUV(right, top, depth, backMinU, backMinV);
            buffer.addVertexWithUV(left, top, depth, backMaxU, backMinV);
            buffer.addVertexWithUV(left, bottom, depth, backMaxU, backMaxV);
            buffer.addVertexWithUV(right, bottom, depth, backMinU, backMaxV);
            buffer.setNormal(0.0F, 1.0F, 0.0F);
            buffer.addVertexWithUV(right, top, -depth, edgeMinU, edgeMinV);
            buffer.addVertexWithUV(left, top, -depth, edgeMaxU, edgeMinV);
            buffer.addVertexWithUV(left, top, depth, edgeMaxU, edgeMaxV);
            buffer.addVertexWithUV(right, top, depth, edgeMinU, edgeMaxV);
            buffer.setNormal(0.0F, -1.0F, 0.0F);
            buffer.addVertexWithUV(right, bottom, depth, edgeMinU, edgeMinV);
            buffer.addVertexWithUV(left, bottom, depth, edgeMaxU, edgeMinV);
            buffer.addVertexWithUV(left, bottom, -depth, edgeMaxU, edgeMaxV);
            buffer.addVertexWithUV(right, bottom, -depth, edgeMinU, edgeMaxV);
            buffer.setNormal(-1.0F, 0.0F, 0.0F);
            buffer.addVertexWithUV(right, top, depth, sideMaxU, sideMinV);
            buffer.addVertexWithUV(right, bottom, depth, sideMaxU, sideMaxV);
            buffer.addVertexWithUV(right, bottom, -depth, sideMinU, sideMaxV);
            buffer.addVertexWithUV(right, top, -depth, sideMinU, sideMinV);
            buffer.setNormal(1.0F, 0.0F, 0.0F);
            buffer.addVertexWithUV(left, top, -depth, sideMaxU, sideMinV);
            buffer.addVertexWithUV(left, bottom, -depth, sideMaxU, sideMaxV);
            buffer.addVertexWithUV(left, bottom, depth, sideMinU, sideMaxV);
            buffer.addVertexWithUV(left, top, depth, sideMinU, sideMinV);
            tessellator.draw();
         }
      }

   }

   /**
    * Converts a tile centre, given in sixteenths, into a block position. Y always shifts by the
    * centre height, while X or Z shifts along the wall according to facing; for example centreX 8
    * moves half a block.
    */
   private void applyLightmap(Painting painting, float centerX, float centerY) {
      int blockX = MathHelper.floor(painting.posX);
      int blockY = MathHelper.floor(painting.posY + (double)(centerY / 16.0F));
      int blockZ = MathHelper.floor(painting.posZ);
      Direction facing = painting.facing;
      if(facing == Direction.NORTH) {
         blockX = MathHelper.floor(painting.posX + (double)(centerX / 16.0F));
      }

      if(facing == Direction.WEST) {
         blockZ = MathHelper.floor(painting.posZ - (double)(centerX / 16.0F));
      }

      if(facing == Direction.SOUTH) {
         blockX = MathHelper.floor(painting.posX - (double)(centerX / 16.0F));
      }

      if(facing == Direction.EAST) {
         blockZ = MathHelper.floor(painting.posZ + (double)(centerX / 16.0F));
      }

      int lightValue = renderManager.world.getCombinedLight(new BlockPos(blockX, blockY, blockZ), 0);
      // Packed light: low 16 bits and high 16 bits are the two lightmap coordinates
      int blockLight = lightValue % 65536;
      // For example 15728880 splits into 240 for each coordinate.
      int skyLight = lightValue / 65536;
      OpenGlHelper.setLightmapTextureCoords(OpenGlHelper.lightmapTexUnit, blockLight, skyLight);
      // Resets the colour to white so the texture is drawn unmodified.
      GlStateManager.color(1.0F, 1.0F, 1.0F);
   }

   @Override
   protected ResourceLocation getEntityTexture(Entity entity) {
      return this.getEntityTexture((Painting)entity);
   }

   @Override
   public void doRender(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
      // Casting means a non-painting entity here throws ClassCastException.
      this.doRender((Painting)entity, x, y, z, entityYaw, partialTicks);
   }
}
