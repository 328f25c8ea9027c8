/*
 * Resolves, once per shader program, the uniform locations for a fixed set of GLSL uniform names
 * and keeps each one in a public int field named after its uniform. The constructor queries the
 * driver through ARBShaderObjects.glGetUniformLocationARB, so it needs a current GL context and a
 * linked program. After construction the object holds only plain ints that other code reads when
 * it sets uniform values. A location of -1 marks a name the program does not have as an active
 * uniform.
 */
package unnamed;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniforms {

	/**
	 * Handle of the program whose locations the other fields hold; every location below is valid
	 * only with this program and only until it is linked again, since relinking may reassign
	 * locations.
	 */
	public int program;
	/**
	 * Each int from here to atlasSize holds the location of the uniform whose GLSL name equals the
	 * field's name, or -1 when the program has no active uniform of that name.
	 */
	public int texture;
	public int lightmap;
	public int normals;
	public int specular;
	public int shadow;
	public int watershadow;
	public int shadowtex0;
	public int shadowtex1;
	public int depthtex0;
	public int depthtex1;
	/**
	 * shadowcolor, shadowcolor0 and shadowcolor1 are looked up as separate names, so a program
	 * that declares only one of them gets -1 in the other two.
	 */
	public int shadowcolor;
	public int shadowcolor0;
	public int shadowcolor1;
	public int noisetex;
	public int gcolor;
	public int gdepth;
	public int gnormal;
	public int composite;
	public int gaux1;
	public int gaux2;
	public int gaux3;
	public int gaux4;
	/**
	 * The colortex0 to colortex7 names are resolved independently of gcolor, gdepth, gnormal,
	 * composite and gaux1 to gaux4; a program may declare either set, and the set it does not use
	 * stays at -1.
	 */
	public int colortex0;
	public int colortex1;
	public int colortex2;
	public int colortex3;
	public int colortex4;
	public int colortex5;
	public int colortex6;
	public int colortex7;
	public int gdepthtex;
	public int depthtex2;
	public int tex;
	public int heldItemId;
	public int heldBlockLightValue;
	public int fogMode;
	public int fogColor;
	public int skyColor;
	public int worldTime;
	public int moonPhase;
	public int frameTimeCounter;
	public int sunAngle;
	public int shadowAngle;
	public int rainStrength;
	public int aspectRatio;
	public int viewWidth;
	public int viewHeight;
	public int near;
	public int far;
	public int sunPosition;
	public int moonPosition;
	public int upPosition;
	public int previousCameraPosition;
	public int cameraPosition;
	/**
	 * Matrix uniforms also get one int each; a location carries no type information, so the code
	 * that uploads a value must match how the shader declares it.
	 */
	public int gbufferModelView;
	public int gbufferModelViewInverse;
	public int gbufferPreviousProjection;
	public int gbufferProjection;
	public int gbufferProjectionInverse;
	public int gbufferPreviousModelView;
	public int shadowProjection;
	public int shadowProjectionInverse;
	public int shadowModelView;
	public int shadowModelViewInverse;
	public int wetness;
	public int eyeAltitude;
	public int eyeBrightness;
	public int eyeBrightnessSmooth;
	public int terrainTextureSize;
	public int terrainIconSize;
	public int isEyeInWater;
	public int hideGUI;
	public int centerDepthSmooth;
	public int atlasSize;

	/**
	 * Needs a current GL context on the calling thread; if program is not a linked program, the
	 * driver records a GL error and each lookup returns -1, leaving every location field at -1
	 * instead of throwing.
	 */
	public ShaderUniforms(int program) {
		this.program = program;
		// The string literal in each call must match the shader's uniform name character for
		// character, because GLSL names are case-sensitive; a literal the shader does not declare
		// silently stores -1 rather than failing.
		this.texture = ARBShaderObjects.glGetUniformLocationARB(program, "texture");
		this.lightmap = ARBShaderObjects.glGetUniformLocationARB(program, "lightmap");
		this.normals = ARBShaderObjects.glGetUniformLocationARB(program, "normals");
		this.specular = ARBShaderObjects.glGetUniformLocationARB(program, "specular");
		this.shadow = ARBShaderObjects.glGetUniformLocationARB(program, "shadow");
		this.watershadow = ARBShaderObjects.glGetUniformLocationARB(program, "watershadow");
		this.shadowtex0 = ARBShaderObjects.glGetUniformLocationARB(program, "shadowtex0");
		this.shadowtex1 = ARBShaderObjects.glGetUniformLocationARB(program, "shadowtex1");
		this.depthtex0 = ARBShaderObjects.glGetUniformLocationARB(program, "depthtex0");
		this.depthtex1 = ARBShaderObjects.glGetUniformLocationARB(program, "depthtex1");
		this.shadowcolor = ARBShaderObjects.glGetUniformLocationARB(program, "shadowcolor");
		this.shadowcolor0 = ARBShaderObjects.glGetUniformLocationARB(program, "shadowcolor0");
		this.shadowcolor1 = ARBShaderObjects.glGetUniformLocationARB(program, "shadowcolor1");
		this.noisetex = ARBShaderObjects.glGetUniformLocationARB(program, "noisetex");
		this.gcolor = ARBShaderObjects.glGetUniformLocationARB(program, "gcolor");
		this.gdepth = ARBShaderObjects.glGetUniformLocationARB(program, "gdepth");
		this.gnormal = ARBShaderObjects.glGetUniformLocationARB(program, "gnormal");
		this.composite = ARBShaderObjects.glGetUniformLocationARB(program, "composite");
		this.gaux1 = ARBShaderObjects.glGetUniformLocationARB(program, "gaux1");
		this.gaux2 = ARBShaderObjects.glGetUniformLocationARB(program, "gaux2");
		this.gaux3 = ARBShaderObjects.glGetUniformLocationARB(program, "gaux3");
		this.gaux4 = ARBShaderObjects.glGetUniformLocationARB(program, "gaux4");
		this.colortex0 = ARBShaderObjects.glGetUniformLocationARB(program, "colortex0");
		this.colortex1 = ARBShaderObjects.glGetUniformLocationARB(program, "colortex1");
		this.colortex2 = ARBShaderObjects.glGetUniformLocationARB(program, "colortex2");
		this.colortex3 = ARBShaderObjects.glGetUniformLocationARB(program, "colortex3");
		this.colortex4 = ARBShaderObjects.glGetUniformLocationARB(program, "colortex4");
		this.colortex5 = ARBShaderObjects.glGetUniformLocationARB(program, "colortex5");
		this.colortex6 = ARBShaderObjects.glGetUniformLocationARB(program, "colortex6");
		this.colortex7 = ARBShaderObjects.glGetUniformLocationARB(program, "colortex7");
		this.gdepthtex = ARBShaderObjects.glGetUniformLocationARB(program, "gdepthtex");
		this.depthtex2 = ARBShaderObjects.glGetUniformLocationARB(program, "depthtex2");
		this.tex = ARBShaderObjects.glGetUniformLocationARB(program, "tex");
		this.heldItemId = ARBShaderObjects.glGetUniformLocationARB(program, "heldItemId");
		this.heldBlockLightValue = ARBShaderObjects.glGetUniformLocationARB(program, "heldBlockLightValue");
		this.fogMode = ARBShaderObjects.glGetUniformLocationARB(program, "fogMode");
		this.fogColor = ARBShaderObjects.glGetUniformLocationARB(program, "fogColor");
		this.skyColor = ARBShaderObjects.glGetUniformLocationARB(program, "skyColor");
		this.worldTime = ARBShaderObjects.glGetUniformLocationARB(program, "worldTime");
		this.moonPhase = ARBShaderObjects.glGetUniformLocationARB(program, "moonPhase");
		this.frameTimeCounter = ARBShaderObjects.glGetUniformLocationARB(program, "frameTimeCounter");
		this.sunAngle = ARBShaderObjects.glGetUniformLocationARB(program, "sunAngle");
		this.shadowAngle = ARBShaderObjects.glGetUniformLocationARB(program, "shadowAngle");
		this.rainStrength = ARBShaderObjects.glGetUniformLocationARB(program, "rainStrength");
		this.aspectRatio = ARBShaderObjects.glGetUniformLocationARB(program, "aspectRatio");
		this.viewWidth = ARBShaderObjects.glGetUniformLocationARB(program, "viewWidth");
		this.viewHeight = ARBShaderObjects.glGetUniformLocationARB(program, "viewHeight");
		this.near = ARBShaderObjects.glGetUniformLocationARB(program, "near");
		this.far = ARBShaderObjects.glGetUniformLocationARB(program, "far");
		this.sunPosition = ARBShaderObjects.glGetUniformLocationARB(program, "sunPosition");
		this.moonPosition = ARBShaderObjects.glGetUniformLocationARB(program, "moonPosition");
		this.upPosition = ARBShaderObjects.glGetUniformLocationARB(program, "upPosition");
		// previousCameraPosition and cameraPosition are two separate lookups; this class stores
		// only locations, so no value of either is kept here.
		this.previousCameraPosition = ARBShaderObjects.glGetUniformLocationARB(program, "previousCameraPosition");
		this.cameraPosition = ARBShaderObjects.glGetUniformLocationARB(program, "cameraPosition");
		this.gbufferModelView = ARBShaderObjects.glGetUniformLocationARB(program, "gbufferModelView");
		this.gbufferModelViewInverse = ARBShaderObjects.glGetUniformLocationARB(program, "gbufferModelViewInverse");
		this.gbufferPreviousProjection = ARBShaderObjects.glGetUniformLocationARB(program, "gbufferPreviousProjection");
		this.gbufferProjection = ARBShaderObjects.glGetUniformLocationARB(program, "gbufferProjection");
		this.gbufferProjectionInverse = ARBShaderObjects.glGetUniformLocationARB(program, "gbufferProjectionInverse");
		this.gbufferPreviousModelView = ARBShaderObjects.glGetUniformLocationARB(program, "gbufferPreviousModelView");
		this.shadowProjection = ARBShaderObjects.glGetUniformLocationARB(program, "shadowProjection");
		this.shadowProjectionInverse = ARBShaderObjects.glGetUniformLocationARB(program, "shadowProjectionInverse");
		this.shadowModelView = ARBShaderObjects.glGetUniformLocationARB(program, "shadowModelView");
		this.shadowModelViewInverse = ARBShaderObjects.glGetUniformLocationARB(program, "shadowModelViewInverse");
		this.wetness = ARBShaderObjects.glGetUniformLocationARB(program, "wetness");
		this.eyeAltitude = ARBShaderObjects.glGetUniformLocationARB(program, "eyeAltitude");
		this.eyeBrightness = ARBShaderObjects.glGetUniformLocationARB(program, "eyeBrightness");
		this.eyeBrightnessSmooth = ARBShaderObjects.glGetUniformLocationARB(program, "eyeBrightnessSmooth");
		this.terrainTextureSize = ARBShaderObjects.glGetUniformLocationARB(program, "terrainTextureSize");
		this.terrainIconSize = ARBShaderObjects.glGetUniformLocationARB(program, "terrainIconSize");
		this.isEyeInWater = ARBShaderObjects.glGetUniformLocationARB(program, "isEyeInWater");
		this.hideGUI = ARBShaderObjects.glGetUniformLocationARB(program, "hideGUI");
		this.centerDepthSmooth = ARBShaderObjects.glGetUniformLocationARB(program, "centerDepthSmooth");
		// OpenGL ignores an upload to location -1 without raising an error, so any of these fields
		// can go straight into a glUniform call whether or not the shader declares that name.
		this.atlasSize = ARBShaderObjects.glGetUniformLocationARB(program, "atlasSize");
	}

}
