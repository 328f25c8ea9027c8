package unnamed;

import org.lwjgl.opengl.GL11;

public class StencilSettings
{
	public StencilSettings(StencilUtil layer, int stencilFunc, 
			int stencilRef, int stencilMask, int stencilFail, int stencilDepthFail, int stencilDepthPass)
	{
		this.stencilFunc = stencilFunc;
		this.stencilRef = stencilRef;
		this.stencilMask = stencilMask;
		this.stencilFail = stencilFail;
		this.stencilDepthFail = stencilDepthFail;
		this.stencilDepthPass = stencilDepthPass;
	}
	public void applyStencil()
	{
		GL11.glStencilFunc(stencilFunc, stencilRef, stencilMask);
		GL11.glStencilOp(stencilFail, stencilDepthFail, stencilDepthPass);
	}
	
	public static int stencilFunc;
	public static int stencilRef;
	public static int stencilMask;
	public static int stencilFail;
	public static int stencilDepthFail;
 	public static int stencilDepthPass;
}
