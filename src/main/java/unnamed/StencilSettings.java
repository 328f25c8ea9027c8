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
		this.func = stencilFunc;
		this.ref = stencilRef;
		this.mask = stencilMask;
		this.fail = stencilFail;
		this.depthFail = stencilDepthFail;
		this.depthPass = stencilDepthPass;
	}
	public void applyStencil()
	{
		GL11.glStencilFunc(func, ref, mask);
		GL11.glStencilOp(fail, depthFail, depthPass);
	}
	
	private final int func;
	private final int ref;
	private final int mask;
	private final int fail;
	private final int depthFail;
	private final int depthPass;
	
	public static int stencilFunc;
	public static int stencilRef;
	public static int stencilMask;
	public static int stencilFail;
	public static int stencilDepthFail;
 	public static int stencilDepthPass;
}
