/*
 * Groups a capability toggle, a mask flag starting true, and an integer function value.
 */
package unnamed;

class DepthState {
	public GlCapability depthTest;
	public boolean maskEnabled;
	public int depthFunc;

	private DepthState() {
		this.depthTest = new GlCapability(2929);
		this.maskEnabled = true;
		this.depthFunc = 513;
	}

	DepthState(StateAccessMarker access) {
		this();
	}
}
