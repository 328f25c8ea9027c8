package unnamed;

import org.lwjgl.opengl.GL11;

public abstract class AbstractTexture implements TextureObject
{
	// -1 means no GL texture has been allocated yet
	protected int textureId = -1;
	protected boolean blur;
	protected boolean mipmap;
	protected boolean savedBlur;
	protected boolean savedMipmap;

	public TextureHandle lastSnapshot;

	public void setFiltering(boolean blur, boolean mipmap)
	{
		this.blur = blur;
		this.mipmap = mipmap;

		// GL_LINEAR_MIPMAP_LINEAR / GL_LINEAR or GL_NEAREST_MIPMAP_LINEAR / GL_NEAREST
		int min = blur ? (mipmap ? 9987 : 9729) : (mipmap ? 9986 : 9728);
		// Magnification never uses mipmaps, so only blur matters here.
		int mag = blur ? 9729 : 9728;

		// This allocates a texture if none exists yet.
		GlStateCache.bindTextureCached(this.getTextureId());
		// GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER / GL_TEXTURE_MAG_FILTER
		GL11.glTexParameteri(3553, 10241, min);
		GL11.glTexParameteri(3553, 10240, mag);
	}
	
	@Override
	public void pushFiltering(boolean blur, boolean mipmap)
	{
		// Only one level is saved, so a nested push overwrites it and pop then restores the outer
		// push's settings.
		this.savedBlur = this.blur;
		this.savedMipmap = this.mipmap;
		this.setFiltering(blur, mipmap);
	}
	
	@Override
	public void popFiltering()
	{
		this.setFiltering(this.savedBlur, this.savedMipmap);
	}

	@Override
	public int getTextureId()
	{
		if (this.textureId == -1)
		{
			this.textureId = TextureUtil.allocate();
		}
		return this.textureId;
	}

	public void release()
	{
		TextureStateUtil.resetTexture(this);

		if (this.textureId != -1)
		{
			TextureUtil.delete(this.textureId);
			// Resetting to -1 makes a later getTextureId allocate a fresh texture.
			this.textureId = -1;
		}
	}
	
	@Override
	public TextureHandle snapshot()
	{
		return TextureStateUtil.captureTexture(this);
	}

	public void setTextureId(int id)
	{
		this.textureId = id;
	}

	/*
	 * TextureObject's steps under the names it declares; each calls the spelling above.
	 */

	public void configure(boolean blur, boolean mipmap) {
		this.pushFiltering(blur, mipmap);
	}

	public void reset() {
		this.popFiltering();
	}

	public TextureHandle getTexture() {
		return this.snapshot();
	}

	/** Frees the GL texture before a new load, so the load uploads into a fresh one. */
	protected void initialize() {
		this.release();
	}
}
