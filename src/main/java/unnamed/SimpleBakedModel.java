/*
 * Holds prebuilt quad lists, render flags, a particle sprite and item overrides for a model, and
 * returns them unchanged from the BakedModel getters. Face quads are kept as one entry per
 * direction, looked up by the direction's ordinal. isBuiltInRenderer always returns false.
 */
package unnamed;

import java.util.List;

public class SimpleBakedModel implements BakedModel {
	protected final List generalQuads;
	protected final List faceQuads;
	protected final boolean ambientOcclusion;
	protected final boolean gui3d;
	protected final TextureSprite particleTexture;
	protected final ItemOverrides itemOverrides;

	public SimpleBakedModel(List pGeneralQuads, List pFaceQuads, boolean pAmbientOcclusion, boolean pGui3d, TextureSprite pParticle, ItemOverrides pOverrides)
	{
		this.generalQuads = pGeneralQuads;
		this.faceQuads = pFaceQuads;
		this.ambientOcclusion = pAmbientOcclusion;
		this.gui3d = pGui3d;
		this.particleTexture = pParticle;
		this.itemOverrides = pOverrides;
	}

	@Override
	public List getQuads(Direction side)
	{
		// faceQuads must hold one list for each direction in ordinal order, or a shorter list
		// throws IndexOutOfBoundsException here.
		return (List)this.faceQuads.get(side.ordinal());
	}

	@Override
	public List getGeneralQuads()
	{
		return this.generalQuads;
	}

	@Override
	public boolean isAmbientOcclusion()
	{
		return this.ambientOcclusion;
	}

	@Override
	public boolean isGui3d()
	{
		return this.gui3d;
	}

	@Override
	public boolean isBuiltInRenderer()
	{
		return false;
	}

	@Override
	public TextureSprite getParticleTexture()
	{
		return this.particleTexture;
	}

	@Override
	public ItemOverrides getItemOverrides()
	{
		return this.itemOverrides;
	}
}
