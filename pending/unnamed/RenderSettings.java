package unnamed;

class RenderSettings {
	public double scale = 1.0D;
	public Color4f color = new Color4f(0.0F, 0.0F, 0.0F, 0.0F);
	public int layer = 0;
	
	/**
	 * Private, so other classes construct only through the marker constructor.
	 */
	private RenderSettings() {}
	
	// Package-level entry point to the private constructor
	RenderSettings(AccessMarker marker) {
		this();
	}
}
