package unnamed;

final class ModelHandle {
	public final ModelNode owner;
	public ModelNode current;
	final ModelNode base;
	
	/**
	 * Owner and base both start as the given model; current stays null.
	 */
	private ModelHandle(ModelNode model) { this.base = model; this.owner = model; }
	
	// Package-level entry point to the private constructor; the second argument is ignored
	ModelHandle(ModelNode model, Object marker) {
		this(model);
	}
}
