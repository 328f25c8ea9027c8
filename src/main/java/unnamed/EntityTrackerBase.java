/*
 * Gives a tile entity a Lock as its watcher: onAdd replaces it with the lock loaded from the
 * NbtCompound, onRemove writes it back, and hasWatcher is false for a null or empty lock.
 */
package unnamed;

/**
 * Starts with Lock.EMPTY, but setWatcher may store null, so every read below checks for null.
 */
public abstract class EntityTrackerBase extends TileEntity implements Interactable, WatcherHolder {
	
		private Lock watcher = Lock.EMPTY;
	
	@Override
	public void onAdd(NbtCompound player) {
		super.onAdd(player);
		watcher = Lock.loadFrom(player);
	}
	
	@Override
	public void onRemove(NbtCompound player) {
		super.onRemove(player);
		if (watcher != null) {
			watcher.saveTo(player);
		}
	}
	
	@Override
	public boolean hasWatcher() {
		if (watcher == null || watcher.isEmpty()) return false;
		return true;
	}
	
	@Override
	public Lock getWatcher() {
		return watcher;
	}
	
	@Override
	public void setWatcher(Lock watcher) {
		this.watcher = watcher;
	}
	
	@Override
	public ChatComponent getSurfaceBlock() {
		// A custom name is shown as literal text; otherwise the name is used as a translation key.
		return hasCustomName()
			? new TextComponent(getName())
			: new TranslatableComponent(getName());
	}
	
}
