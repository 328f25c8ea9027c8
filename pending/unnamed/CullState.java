package unnamed;

class CullState {
	public ToggleState enabled;
	public int mode;

	private CullState() {
		this.enabled = new ToggleState(2884);
		this.mode = 1029;
	}

	/**
	 * The access argument is unused and only selects this constructor.
	 */
	CullState(ConstructorAccess access) {
		this();
	}
}
