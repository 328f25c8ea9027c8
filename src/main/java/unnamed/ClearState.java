package unnamed;

class ClearState {
	public double depth = 1.0D;
	public Color color = new Color(0.0F, 0.0F, 0.0F, 0.0F);
	public int layer = 0;
	
	/**
	 * Private, so other classes construct only through the marker constructor.
	 */
	private ClearState() {}
	
	// Package-level entry point to the private constructor
	ClearState(StateAccessMarker marker) {
		this();
	}
}
