/*
 * Keeps a static mirror of fixed-function OpenGL state so that setters pass a value to GL only
 * when it differs from the one last recorded here. Value setters compare against cached fields
 * directly, enable and disable switches delegate to per-capability objects, and texture bindings
 * are kept per unit, indexed relative to GlExtensions.defaultTexUnit. The mirror stays accurate
 * only while every change goes through this class; resetCachedStates forgets the cached colour and
 * rebindCurrentTexture re-sends the cached texture after outside changes. Matrix, transform and
 * list calls pass straight to GL with no caching.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;

public class GlStateCache {
	private static AlphaState alphaState;
	private static GlCapability capState;
	private static GlCapability[] lightStates;
	private static ColorMaterialState colorMaterialState;
	private static BlendState blendState;
	private static DepthState depthState;
	private static FogState fogState;
	private static CullState cullState;
	private static TexEnvState polygonOffsetState;
	private static ColorLogicState logicOpState;
	private static TexGenState texGenStates;
	private static ClearState clearState;
	private static Color colorState2;
	private static GlCapability normalizeState;
	/**
	 * Index into textureUnits, that is the GL unit minus GlExtensions.defaultTexUnit, not the GL
	 * unit value itself.
	 */
	private static int activeTextureUnit;
	private static TextureBinding[] textureUnits;
	private static int shadeModel;
	private static GlCapability rescaleNormalState;
	private static ColorMask colorMaskState;
	private static Color colorState;
	private static Viewport viewportState;
	/**
	 * While false, clear() drops every request; the field is public so callers switch it directly.
	 */
	public static boolean clearEnabled;
	
	static {
		// These starting values are what the setters compare against first: a call asking for the
		// value already recorded is skipped, so they must agree with GL's real starting state.
		GlStateCache.alphaState = new AlphaState(null);
		GlStateCache.capState = new GlCapability(2896);
		GlStateCache.lightStates = new GlCapability[8];
		GlStateCache.colorMaterialState = new ColorMaterialState(null);
		GlStateCache.blendState = new BlendState(null);
		GlStateCache.depthState = new DepthState(null);
		GlStateCache.fogState = new FogState(null);
		GlStateCache.cullState = new CullState(null);
		GlStateCache.polygonOffsetState = new TexEnvState(null);
		GlStateCache.logicOpState = new ColorLogicState(null);
		GlStateCache.texGenStates = new TexGenState(null);
		GlStateCache.clearState = new ClearState(null);
		GlStateCache.colorState2 = new Color(null);
		GlStateCache.normalizeState = new GlCapability(2977);
		GlStateCache.activeTextureUnit = 0;
		// Thirty-two slots, so relative units 0 to 31 can be tracked; a higher unit set through
		// setActiveTextureUnit would make later texture calls index past the array.
		GlStateCache.textureUnits = new TextureBinding[32];
		GlStateCache.shadeModel = 7425;
		GlStateCache.rescaleNormalState = new GlCapability(32826);
		GlStateCache.colorMaskState = new ColorMask(null);
		GlStateCache.colorState = new Color();
		GlStateCache.viewportState = new Viewport(null);
		GlStateCache.clearEnabled = true;
		// one cached state per fixed-function light, starting at GL_LIGHT0
		for (int i = 0; i < GlStateCache.lightStates.length; ++i) {
			GlStateCache.lightStates[i] = new GlCapability(16384 + i);
		}
		// Each unit gets its own binding entry, so texture names and 2D switches are tracked
		// independently per unit.
		for (int i = 0; i < GlStateCache.textureUnits.length; ++i) {
			GlStateCache.textureUnits[i] = new TextureBinding(null);
		}
	}
	
	// 8256 = GL_ENABLE_BIT | GL_LIGHTING_BIT
	public static void pushAttribs() {
		GL11.glPushAttrib(8256);
	}
	
	/**
	 * Only the GL side is restored here; no cached field changes.
	 */
	public static void popAttribs() {
		GL11.glPopAttrib();
	}
	
	public static void pushAttrib() {
		pushAttribs();
	}
	
	public static void popAttrib() {
		popAttribs();
	}
	
	public static void disableAlphaTest() {
		GlStateCache.alphaState.alphaTest.setDisabled();
	}
	
	public static void enableAlphaTest() {
		GlStateCache.alphaState.alphaTest.setEnabled();
	}
	
	public static void disableAlpha() {
		disableAlphaTest();
	}
	
	public static void enableAlpha() {
		enableAlphaTest();
	}
	
	/**
	 * A new function or a new reference value rewrites both cached fields and issues one
	 * glAlphaFunc; since floats compare with !=, a NaN ref never matches and always reaches GL.
	 */
	public static void alphaFunc(final int func, final float ref) {
		if (func != GlStateCache.alphaState.func || ref != GlStateCache.alphaState.ref) {
			GlStateCache.alphaState.func = func;
			GlStateCache.alphaState.ref = ref;
			GL11.glAlphaFunc(func, ref);
		}
	}
	
	public static void enableLighting() {
		GlStateCache.capState.setEnabled();
	}
	
	public static void disableLighting() {
		GlStateCache.capState.setDisabled();
	}
	
	/**
	 * light is a 0-based index into the eight cached lights, not a GL light value; anything
	 * outside 0..7 throws ArrayIndexOutOfBoundsException.
	 */
	public static void enableLight(final int light) {
		GlStateCache.lightStates[light].setEnabled();
	}
	
	public static void disableLight(final int light) {
		GlStateCache.lightStates[light].setDisabled();
	}
	
	public static void enableColorMaterial() {
		GlStateCache.colorMaterialState.colorMaterial.setEnabled();
	}
	
	public static void disableColorMaterial() {
		GlStateCache.colorMaterialState.colorMaterial.setDisabled();
	}
	
	public static void enableColorMaterialFlag() {
		enableColorMaterial();
	}
	
	public static void disableColorMaterialFlag() {
		disableColorMaterial();
	}
	
	/**
	 * Face and mode are cached as a pair: a change in either sends both to GL.
	 */
	public static void colorMaterial(final int face, final int mode) {
		if (face != GlStateCache.colorMaterialState.face || mode != GlStateCache.colorMaterialState.mode) {
			GlStateCache.colorMaterialState.face = face;
			GlStateCache.colorMaterialState.mode = mode;
			GL11.glColorMaterial(face, mode);
		}
	}
	
	public static void disableDepth() {
		GlStateCache.depthState.depthTest.setDisabled();
	}
	
	public static void disableDepthTest() {
		disableDepth();
	}
	
	public static void enableDepth() {
		GlStateCache.depthState.depthTest.setEnabled();
	}
	
	/**
	 * Example: calling depthFunc(f) twice in a row issues glDepthFunc once, because the second
	 * call finds f already cached.
	 */
	public static void depthFunc(final int func) {
		if (func != GlStateCache.depthState.depthFunc) {
			GlStateCache.depthState.depthFunc = func;
			GL11.glDepthFunc(func);
		}
	}
	
	public static void depthMask(final boolean flag) {
		if (flag != GlStateCache.depthState.maskEnabled) {
			GlStateCache.depthState.maskEnabled = flag;
			GL11.glDepthMask(flag);
		}
	}
	
	public static void disableBlend() {
		GlStateCache.blendState.blend.setDisabled();
	}
	
	public static void enableBlend() {
		GlStateCache.blendState.blend.setEnabled();
	}
	
	/**
	 * Passes the boolean straight to the capability's setEnabled(boolean), so callers choose the
	 * state without branching.
	 */
	public static void enableBlend(final boolean enabled) {
		GlStateCache.blendState.blend.setEnabled(enabled);
	}
	
	/**
	 * Only the RGB factor fields are compared and written; the alpha factor fields keep whatever
	 * blendFuncSeparate last stored.
	 */
	public static void blendFunc(final int sfactor, final int dfactor) {
		if (sfactor != GlStateCache.blendState.srcFactor || dfactor != GlStateCache.blendState.dstFactor) {
			GlStateCache.blendState.srcFactor = sfactor;
			GlStateCache.blendState.dstFactor = dfactor;
			GL11.glBlendFunc(sfactor, dfactor);
		}
	}
	
	/**
	 * Shares srcFactor and dstFactor with blendFunc, so the GL call is skipped only when all four
	 * factors equal the cached ones; it goes through GlExtensions rather than GL11.
	 */
	public static void blendFuncSeparate(final int srcRgb, final int dstRgb, final int srcAlpha, final int dstAlpha) {
		if (srcRgb != GlStateCache.blendState.srcFactor || dstRgb != GlStateCache.blendState.dstFactor || srcAlpha != GlStateCache.blendState.srcFactorAlpha || dstAlpha != GlStateCache.blendState.dstFactorAlpha) {
			GlStateCache.blendState.srcFactor = srcRgb;
			GlStateCache.blendState.dstFactor = dstRgb;
			GlStateCache.blendState.srcFactorAlpha = srcAlpha;
			GlStateCache.blendState.dstFactorAlpha = dstAlpha;
			GlExtensions.glBlendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha);
		}
	}
	
	public static void setBlendFunc(final int srcRgb, final int dstRgb, final int srcAlpha, final int dstAlpha) {
		blendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha);
	}
	
	/**
	 * Acts on the 2D switch of whichever unit setActiveTextureUnit selected last, the same path as
	 * enableTexture2D.
	 */
	public static void enableTexture() {
		GlStateCache.textureUnits[GlStateCache.activeTextureUnit].texture2DState.setEnabled();
	}
	
	public static void enableFog() {
		GlStateCache.fogState.fog.setEnabled();
	}
	
	public static void disableFog() {
		GlStateCache.fogState.fog.setDisabled();
	}
	
	// 2917 = GL_FOG_MODE
	public static void fogMode(final int mode) {
		if (mode != GlStateCache.fogState.mode) {
			GlStateCache.fogState.mode = mode;
			GL11.glFogi(2917, mode);
		}
	}
	
	// 2914 = GL_FOG_DENSITY
	public static void fogDensity(final float density) {
		// Density, start and end each keep their own cached float, so changing one never resends
		// the others.
		if (density != GlStateCache.fogState.density) {
			GlStateCache.fogState.density = density;
			GL11.glFogf(2914, density);
		}
	}
	
	// 2915 = GL_FOG_START
	public static void fogStart(final float start) {
		if (start != GlStateCache.fogState.start) {
			GlStateCache.fogState.start = start;
			GL11.glFogf(2915, start);
		}
	}
	
	// 2916 = GL_FOG_END
	public static void fogEnd(final float end) {
		if (end != GlStateCache.fogState.end) {
			GlStateCache.fogState.end = end;
			GL11.glFogf(2916, end);
		}
	}
	
	public static void enableCullFaceFlag() {
		GlStateCache.cullState.cullFace.setEnabled();
	}
	
	public static void disableCullFaceFlag() {
		GlStateCache.cullState.cullFace.setDisabled();
	}
	
	public static void enableCull() {
		enableCullFaceFlag();
	}
	
	public static void disableCull() {
		disableCullFaceFlag();
	}
	
	public static void disableCullFace() {
		disableCullFaceFlag();
	}
	
	/**
	 * The cull mode is compared on its own, independent of whether culling is switched on.
	 */
	public static void cullFace(final int mode) {
		if (mode != GlStateCache.cullState.mode) {
			GlStateCache.cullState.mode = mode;
			GL11.glCullFace(mode);
		}
	}
	
	public static void enablePolygonOffset() {
		GlStateCache.polygonOffsetState.polygonOffsetFill.setEnabled();
	}
	
	public static void disablePolygonOffset() {
		GlStateCache.polygonOffsetState.polygonOffsetFill.setDisabled();
	}
	
	/**
	 * factor and units are cached as a pair: a change in either sends both in one glPolygonOffset.
	 */
	public static void polygonOffset(final float factor, final float units) {
		if (factor != GlStateCache.polygonOffsetState.factor || units != GlStateCache.polygonOffsetState.units) {
			GlStateCache.polygonOffsetState.factor = factor;
			GlStateCache.polygonOffsetState.units = units;
			GL11.glPolygonOffset(factor, units);
		}
	}
	
	public static void enableLogicOp() {
		GlStateCache.logicOpState.colorLogicOp.setEnabled();
	}
	
	public static void disableLogicOp() {
		GlStateCache.logicOpState.colorLogicOp.setDisabled();
	}
	
	public static void enableColorLogic() {
		enableLogicOp();
	}
	
	public static void disableColorLogic() {
		disableLogicOp();
	}
	
	public static void logicOp(final int opcode) {
		if (opcode != GlStateCache.logicOpState.opcode) {
			GlStateCache.logicOpState.opcode = opcode;
			GL11.glLogicOp(opcode);
		}
	}
	
	public static void enableTexGen(final TexGen coord) {
		GlStateCache.texGenStateFor(coord).textureGen.setEnabled();
	}
	
	public static void disableTexGen(final TexGen coord) {
		GlStateCache.texGenStateFor(coord).textureGen.setDisabled();
	}
	
	// 9472 = GL_TEXTURE_GEN_MODE
	public static void texGenMode(final TexGen coord, final int mode) {
		final TexGenCoord state = GlStateCache.texGenStateFor(coord);
		if (mode != state.mode) {
			state.mode = mode;
			GL11.glTexGeni(state.coord, 9472, mode);
		}
	}
	
	/**
	 * Not cached: every call reaches GL and nothing recorded here changes.
	 */
	public static void texGen(final TexGen coord, final int pname, final FloatBuffer params) {
		GL11.glTexGen(GlStateCache.texGenStateFor(coord).coord, pname, params);
	}
	
	/**
	 * Maps each TexGen constant to its cached entry; any constant other than S, T, R or Q falls
	 * back to s, and a null coord throws NullPointerException at the switch.
	 */
	private static TexGenCoord texGenStateFor(final TexGen coord) {
		switch (coord) {
			case S: {
				return GlStateCache.texGenStates.s;
			}
			case T: {
				return GlStateCache.texGenStates.t;
			}
			case R: {
				return GlStateCache.texGenStates.r;
			}
			case Q: {
				return GlStateCache.texGenStates.q;
			}
			default: {
				return GlStateCache.texGenStates.s;
			}
		}
	}
	
	// the unit is passed as a GL texture unit and cached relative to the base unit
	public static void setActiveTextureUnit(final int unit) {
		// Example: with unit equal to defaultTexUnit + 3 the cached index becomes 3; asking again
		// for that unit sends nothing to GL.
		if (GlStateCache.activeTextureUnit != unit - GlExtensions.defaultTexUnit) {
			GlStateCache.activeTextureUnit = unit - GlExtensions.defaultTexUnit;
			GlExtensions.setActiveTexture(unit);
		}
	}
	
	/**
	 * Bindings are cached per unit: binding 5 twice on one unit sends one glBindTexture, but
	 * binding 5 after switching to a unit holding another name sends it again.
	 */
	public static void bindTexture(final int texture) {
		if (texture != GlStateCache.textureUnits[GlStateCache.activeTextureUnit].textureName) {
			GlStateCache.textureUnits[GlStateCache.activeTextureUnit].textureName = texture;
			GL11.glBindTexture(3553, texture);
		}
	}
	
	public static void enableTexture2D() {
		GlStateCache.textureUnits[GlStateCache.activeTextureUnit].texture2DState.setEnabled();
	}
	
	public static void disableTexture2D() {
		GlStateCache.textureUnits[GlStateCache.activeTextureUnit].texture2DState.setDisabled();
	}
	
	public static void enableTextureUnitFlag() {
		enableTexture2D();
	}
	
	public static void disableTextureUnitFlag() {
		disableTexture2D();
	}
	
	/**
	 * New names are not entered in the cache; they only count once passed to a bind call.
	 */
	public static int genTexture() {
		return GL11.glGenTextures();
	}
	
	public static int generateTexture() {
		return genTexture();
	}
	
	/**
	 * Zero sends nothing to GL. Clearing matching entries on every unit matters because GL may
	 * hand the freed name out again, and a stale entry would make binding the new texture look
	 * cached and be skipped.
	 */
	public static void deleteTexture(final int texture) {
		if (texture != 0) {
			GL11.glDeleteTextures(texture);
			for (final TextureBinding state : GlStateCache.textureUnits) {
				if (state.textureName == texture) {
					state.textureName = 0;
				}
			}
		}
	}
	
	/**
	 * Same check and update as bindTexture.
	 */
	public static void bindTextureCached(final int texture) {
		if (texture != GlStateCache.textureUnits[GlStateCache.activeTextureUnit].textureName) {
			GlStateCache.textureUnits[GlStateCache.activeTextureUnit].textureName = texture;
			GL11.glBindTexture(3553, texture);
		}
	}
	
	/**
	 * Sends the cached name unconditionally, bringing GL back in line with the cache after
	 * something else rebound the texture.
	 */
	public static void rebindCurrentTexture() {
		GL11.glBindTexture(3553, GlStateCache.textureUnits[GlStateCache.activeTextureUnit].textureName);
	}
	
	public static void enableNormalize() {
		GlStateCache.normalizeState.setEnabled();
	}
	
	public static void disableNormalize() {
		GlStateCache.normalizeState.setDisabled();
	}
	
	public static void shadeModelSet(final int mode) {
		if (mode != GlStateCache.shadeModel) {
			GlStateCache.shadeModel = mode;
			GL11.glShadeModel(mode);
		}
	}
	
	public static void shadeModel(final int mode) {
		shadeModelSet(mode);
	}
	
	public static void enableRescaleNormal() {
		GlStateCache.rescaleNormalState.setEnabled();
	}
	
	public static void disableRescaleNormal() {
		GlStateCache.rescaleNormalState.setDisabled();
	}
	
	/**
	 * Any one of the four values differing rewrites all four cached fields and issues a single
	 * glViewport.
	 */
	public static void viewport(final int x, final int y, final int width, final int height) {
		if (x != GlStateCache.viewportState.x || y != GlStateCache.viewportState.y || width != GlStateCache.viewportState.width || height != GlStateCache.viewportState.height) {
			GlStateCache.viewportState.x = x;
			GlStateCache.viewportState.y = y;
			GlStateCache.viewportState.width = width;
			GlStateCache.viewportState.height = height;
			GL11.glViewport(x, y, width, height);
		}
	}
	
	/**
	 * One changed channel rewrites all four cached flags and sends the whole mask.
	 */
	public static void colorMask(final boolean red, final boolean green, final boolean blue, final boolean alpha) {
		if (red != GlStateCache.colorMaskState.red || green != GlStateCache.colorMaskState.green || blue != GlStateCache.colorMaskState.blue || alpha != GlStateCache.colorMaskState.alpha) {
			GlStateCache.colorMaskState.red = red;
			GlStateCache.colorMaskState.green = green;
			GlStateCache.colorMaskState.blue = blue;
			GlStateCache.colorMaskState.alpha = alpha;
			GL11.glColorMask(red, green, blue, alpha);
		}
	}
	
	public static void clearDepth(final double depth) {
		// Compared as a double, so only an exact repeat of the last depth skips the GL call.
		if (depth != GlStateCache.clearState.depth) {
			GlStateCache.clearState.depth = depth;
			GL11.glClearDepth(depth);
		}
	}
	
	/**
	 * Cached in clearState's own Color, separate from the current-colour cache that color() uses.
	 */
	public static void clearColor(final float red, final float green, final float blue, final float alpha) {
		if (red != GlStateCache.clearState.color.red || green != GlStateCache.clearState.color.green || blue != GlStateCache.clearState.color.blue || alpha != GlStateCache.clearState.color.alpha) {
			GlStateCache.clearState.color.red = red;
			GlStateCache.clearState.color.green = green;
			GlStateCache.clearState.color.blue = blue;
			GlStateCache.clearState.color.alpha = alpha;
			GL11.glClearColor(red, green, blue, alpha);
		}
	}
	
	/**
	 * The mask is never cached; only clearEnabled decides whether GL sees the call.
	 */
	public static void clear(final int mask) {
		if (GlStateCache.clearEnabled) {
			GL11.glClear(mask);
		}
	}
	
	/**
	 * Matrix and transform calls from here on are pass-throughs: nothing is recorded, so repeated
	 * calls always reach GL.
	 */
	public static void matrixMode(final int mode) {
		GL11.glMatrixMode(mode);
	}
	
	public static void loadIdentity() {
		GL11.glLoadIdentity();
	}
	
	public static void pushMatrix() {
		GL11.glPushMatrix();
	}
	
	public static void popMatrix() {
		GL11.glPopMatrix();
	}
	
	/**
	 * Reads straight from GL into params; the cache is not consulted.
	 */
	public static void getFloat(final int pname, final FloatBuffer params) {
		GL11.glGetFloat(pname, params);
	}
	
	public static void ortho(final double left, final double right, final double bottom, final double top, final double zNear, final double zFar) {
		GL11.glOrtho(left, right, bottom, top, zNear, zFar);
	}
	
	public static void rotate(final float angle, final float x, final float y, final float z) {
		GL11.glRotatef(angle, x, y, z);
	}
	
	public static void scale(final float x, final float y, final float z) {
		GL11.glScalef(x, y, z);
	}
	
	public static void scaleDouble(final double x, final double y, final double z) {
		GL11.glScaled(x, y, z);
	}
	
	public static void translate(final float x, final float y, final float z) {
		GL11.glTranslatef(x, y, z);
	}
	
	public static void translateDouble(final double x, final double y, final double z) {
		GL11.glTranslated(x, y, z);
	}
	
	public static void multMatrix(final FloatBuffer matrix) {
		GL11.glMultMatrix(matrix);
	}
	
	/**
	 * Example: color(1, 1, 1, 1) right after the same values sends nothing, while changing only
	 * alpha sends all four components.
	 */
	public static void color(final float red, final float green, final float blue, final float alpha) {
		if (red != GlStateCache.colorState.red || green != GlStateCache.colorState.green || blue != GlStateCache.colorState.blue || alpha != GlStateCache.colorState.alpha) {
			GlStateCache.colorState.red = red;
			GlStateCache.colorState.green = green;
			GlStateCache.colorState.blue = blue;
			GlStateCache.colorState.alpha = alpha;
			GL11.glColor4f(red, green, blue, alpha);
		}
	}
	
	/**
	 * Alpha is fixed at 1.0, so this still reaches GL when only the cached alpha differs from 1.0.
	 */
	public static void color(final float red, final float green, final float blue) {
		color(red, green, blue, 1.0f);
	}
	
	public static void setColor(final float red, final float green, final float blue, final float alpha) {
		color(red, green, blue, alpha);
	}
	
	// invalidates the cached color so the next color call always reaches GL
	public static void resetColor() {
		// All three locals refer to the same colorState object, so the writes below set all four
		// components of it.
		final Color colorState = GlStateCache.colorState;
		final Color colorState2 = GlStateCache.colorState;
		final Color colorState3 = GlStateCache.colorState;
		final float n = -1.0f;
		// After this, any color call with a component other than -1 differs and reaches GL;
		// color(-1, -1, -1, -1) itself would still be skipped.
		GlStateCache.colorState.alpha = n;
		colorState3.blue = n;
		colorState2.green = n;
		colorState.red = n;
	}
	
	/**
	 * For code that changed GL state behind the cache (display lists set the current color):
	 * the cached color is forgotten, so the next color call reaches GL.
	 */
	public static void resetCachedStates() {
		resetColor();
	}
	
	public static void callList(final int list) {
		GL11.glCallList(list);
	}
	
	/**
	 * Adds the base unit back, giving the same GL unit value last passed to setActiveTextureUnit.
	 */
	public static int getActiveTextureUnit() {
		return GlExtensions.defaultTexUnit + GlStateCache.activeTextureUnit;
	}
	
	/**
	 * Cached name for the active unit; 0 after deleteTexture cleared it.
	 */
	public static int getBoundTexture() {
		return GlStateCache.textureUnits[GlStateCache.activeTextureUnit].textureName;
	}
	
	// logs when the cached texture binding differs from the one GL reports
	public static void checkTexture() {
		// Does nothing unless RenderDebug reports debugging enabled, so the two glGetInteger
		// queries cost nothing otherwise.
		if (RenderDebug.isEnabled()) {
			final int glActiveTextureUnit = GL11.glGetInteger(34016);
			final int glBoundTexture = GL11.glGetInteger(32873);
			final int activeTextureUnit = getActiveTextureUnit();
			final int boundTexture = getBoundTexture();
			// A cached binding of 0 or below is never reported, even when GL disagrees.
			if (boundTexture > 0 && (glActiveTextureUnit != activeTextureUnit || glBoundTexture != boundTexture)) {
				RenderDebug.log("checkTexture: act: " + activeTextureUnit + ", glAct: " + glActiveTextureUnit + ", tex: " + boundTexture + ", glTex: " + glBoundTexture);
			}
		}
	}
	
	/**
	 * Reads every value from index 0 up to the limit, passing each through deleteTexture so cache
	 * entries are cleared and zeros skipped; the final rewind leaves the position at 0 for the
	 * caller.
	 */
	public static void deleteTextures(final IntBuffer buffer) {
		buffer.rewind();
		while (buffer.position() < buffer.limit()) {
			deleteTexture(buffer.get());
		}
		buffer.rewind();
	}

	/**
	 * Starts false, so the first toggle pushes.
	 */
	private static boolean attributesSaved;

	/** Saves every GL attribute on one call and puts them back on the next, in turn; putting them back forgets the cached colour, as GL's own comes back behind the cache. */
	public static void toggle() {
		if (GlStateCache.attributesSaved) {
			GL11.glPopAttrib();
			resetCachedStates();
		} else {
			GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
		}
		// Flipped after either branch, so calls strictly alternate between push and pop.
		GlStateCache.attributesSaved = !GlStateCache.attributesSaved;
	}

	/** The cached colour; its setColor goes through {@link #color(float, float, float, float)}. */
	public static Color getColor() {
		return GlStateCache.colorState;
	}
}
