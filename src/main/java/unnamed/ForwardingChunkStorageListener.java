/*
 * Passes every accepted ChunkStorage straight to the static ChunkStorageHandler.handle, keeping no
 * state of its own.
 */
package unnamed;

class ForwardingChunkStorageListener implements ChunkStorageListener {
	@Override
	public void accept(ChunkStorage memedChunkStorage) {
		ChunkStorageHandler.handle(memedChunkStorage);
	}
}
