/*
 * Turns a map's 128×128 color bytes into a dynamic texture and draws it as a quad with its
 * decoration icons on top. The constructor registers the texture under a name built from the map
 * id. update must run before draw shows anything but blank pixels, because it fills the pixel
 * array and uploads it. draw binds the map texture, then the shared icon atlas.
 */
package unnamed;

import java.util.Collection;

/**
 * Map renderer used in conjunction with {@link MapScreen}.
 */
class MapRenderer {

	/**
	 * The parent map screen to obtain the texture manager and to get other
	 * info.
	 */
	final MapScreen parent;

	private final MapData mapData;
	private final DynamicTexture mapTexture;
	private final int[] pixels;

	final ResourceLocation textureLocation;

	private MapRenderer(MapScreen parent, MapData mapData) {
		this.parent = parent;
		this.mapData = mapData;
		this.mapTexture = new DynamicTexture(128, 128);
		this.pixels = this.mapTexture.getPixels();

		// Use the map ID for the texture name
		this.textureLocation = parent.textureManager.getDynamicTextureLocation("map/" + mapData.id, this.mapTexture);

		// Clears every pixel, so the map stays blank until update runs.
		for (int i = 0; i < this.pixels.length; ++i) {
			this.pixels[i] = 0;
		}
	}

	final void update() {
		for (int i = 0; i < 16384; ++i) {
			// The low two bits of each byte pick a shade, and the rest pick the MapColor index.
			int j = this.mapData.colors[i] & 255;

			if (j / 4 == 0) {
				// Color index 0 gives black with alpha 16 or 24, alternating by column and by row
				// into a checkerboard. For example, i=0 gives 16, i=1 gives 24, and i=128 gives
				// 24.
				this.pixels[i] = (i + i / 128 & 1) * 8 + 16 << 24;
			} else {
				this.pixels[i] = MapColor.COLORS[j / 4].shade(j & 3);
			}
		}

		this.mapTexture.upload();
	}

	final void draw(final boolean tracked) {
		final int offsetX = 0, offsetY = 0;
		final Tessellator tes = Tessellator.getInstance();
		final VertexBuilder worldr = tes.getTessellatorHolder();
		final float offset = 0F;

		this.parent.textureManager.bindTexture(this.textureLocation);

		GlStateManager.enableBlend();
		// GL_ONE and GL_ONE_MINUS_SRC_ALPHA for color, with source alpha ignored.
		GlStateManager.blendFuncSeparate(1, 771, 0, 1);
		GlStateManager.disableAlphaTest();

		worldr.beginQuads();
		worldr.addVertexWithUV(offsetX + 0 + offset, offsetY + 128 - offset, -0.009999999776482582D, 0D, 1D);
		worldr.addVertexWithUV(offsetX + 128 - offset, offsetY + 128 - offset, -0.009999999776482582D, 1D, 1D);
		worldr.addVertexWithUV(offsetX + 128 - offset, offsetY + 0 + offset, -0.009999999776482582D, 1D, 0D);
		worldr.addVertexWithUV(offsetX + 0 + offset, offsetY + 0 + offset, -0.009999999776482582D, 0D, 0D);
		tes.draw();

		GlStateManager.enableAlphaTest();
		GlStateManager.disableBlend();

		this.parent.textureManager.bindTexture(MapScreen.MAP_ICONS);

		int i = 0;

		// Draw the map decorations
		for (MapDecoration decoration : (Collection<MapDecoration>) this.mapData.decorations.values()) {
			// When tracked is true, only decorations of type 1 are drawn.
			if (!tracked || decoration.getType() == 1) {
				GlStateManager.pushMatrix();
				// Halving the coordinates and adding 64 centers them on the map: x = -128 maps to
				// 0, and x = 127 maps to 127.5.
				GlStateManager.translate(
						(offsetX) + (float) (offsetX + decoration.getX()) / 2F + 64F,
						(offsetY) + (float) (offsetY + decoration.getY()) / 2F + 64F,
						-0.02F);
				GlStateManager.rotate((decoration.getRotation() * 360) / 16F, 0F, 0F, 1F);
				GlStateManager.scale(4F, 4F, 3F);
				GlStateManager.translate(-0.125F, 0.125F, 0F);
				byte b0 = decoration.getType();
				// The icon atlas is a 4×4 grid, so type 5 takes u and v from 0.25 to 0.5.
				float f6 = (float) (b0 % 4 + 0) / 4F;
				float f7 = (float) (b0 / 4 + 0) / 4F;
				float f8 = (float) (b0 % 4 + 1) / 4F;
				float f9 = (float) (b0 / 4 + 1) / 4F;
				worldr.beginQuads();
				// The z offset of i * 0.001 stacks each drawn icon slightly apart from the one
				// before.
				worldr.addVertexWithUV(-1D, 1D, i * 0.001F, f6, f7);
				worldr.addVertexWithUV(1D, 1D, i * 0.001F, f8, f7);
				worldr.addVertexWithUV(1D, -1D, i * 0.001F, f8, f9);
				worldr.addVertexWithUV(-1D, -1D, i * 0.001F, f6, f9);
				tes.draw();
				GlStateManager.popMatrix();
				i++;
			}
		}

		GlStateManager.pushMatrix();
		GlStateManager.translate(0F, 0F, -0.04F);
		GlStateManager.scale(1.0F, 1.0F, 1.0F);
		GlStateManager.popMatrix();
	}

	MapRenderer(MapScreen parent, MapData mapData, Object ignored) {
		this(parent, mapData);
	}
}
