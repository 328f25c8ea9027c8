package unnamed;

class DepthState {
	public ToggleState enabled;
	public boolean mask;
	public int func;

	private DepthState() {
		this.enabled = new ToggleState(2929);
		this.mask = true;
		this.func = 513;
	}

	/**
	 * The access argument is unused and only selects this constructor.
	 */
	DepthState(ConstructorAccess access) {
		this();
	}
}
