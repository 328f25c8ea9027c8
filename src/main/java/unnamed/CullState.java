/*
 * Groups a capability toggle and an integer mode with fixed starting values.
 */
package unnamed;

class CullState {
	public GlCapability cullFace;
	public int mode;

	private CullState() {
		this.cullFace = new GlCapability(2884);
		this.mode = 1029;
	}

	CullState(StateAccessMarker access) {
		this();
	}
}
