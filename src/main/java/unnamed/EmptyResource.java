/*
 * A Resource that holds nothing: size is zero, copy gives null, binding, configuring and closing
 * do nothing, and refresh only triggers ResourceManager.refreshAll.
 */
package unnamed;

class EmptyResource implements Resource {
	@Override
	public void refresh() {
		ResourceManager.refreshAll();
	}

	@Override
	public void bind(ChunkStorage memedChunkStorage) {
		// Intentionally empty.
	}

	@Override
	public int size() {
		return 0;
	}

	@Override
	public void configure(boolean executable, boolean dirty) {
		// Intentionally empty.
	}

	@Override
	public void close() {
		// Intentionally empty.
	}

	@Override
	public ResourceSnapshot copy() {
		return null;
	}
}
