package unnamed;

/**
 * Starts with Watcher.EMPTY, but setWatcher may store null, so every read below checks for null.
 */
public abstract class EntityTrackerBase extends TileEntity implements Interactable, WatcherHolder {
	
		private Watcher watcher = Watcher.EMPTY;
	
	@Override
	public void onAdd(NbtCompound player) {
		super.onAdd(player);
		watcher = Watcher.loadFrom(player);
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
		// A null watcher and an empty one both count as having none.
		if (watcher == null || watcher.isEmpty()) return false;
		return true;
	}
	
	@Override
	public Watcher getWatcher() {
		return watcher;
	}
	
	@Override
	public void setWatcher(Watcher watcher) {
		this.watcher = watcher;
	}
	
	@Override
	public ChatComponent getSurfaceBlock() {
		return hasCustomName()
			? new TextComponent(getName())
			: new TranslatableComponent(getName());
	}
	
}
