package unnamed;

/**Container that no player may use.*/
class RejectingSpan extends Container {
	final Sheep owner;
	RejectingSpan(Sheep owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public boolean canInteractWith(Player span) {
		// Rejects every span unconditionally; the owner is never consulted.
		return false;
	}
}
