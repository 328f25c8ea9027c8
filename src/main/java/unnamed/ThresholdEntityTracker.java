package unnamed;

public class ThresholdEntityTracker extends Potion {
	
	public ThresholdEntityTracker(int minSize,
		ResourceLocation proxy,
		boolean inventory, int minSpace) {
		super(minSize, proxy, inventory, minSpace);
	}
	
	@Override
	public boolean isInstant() {
		return true;
	}
	
	@Override
	public boolean isReady(int index, int total) {
		// Every index except the first counts as above the threshold; total is ignored.
		return index >= 1;
	}
	
	/** A kind of effect known only by its id (healing and harm in Potion). */
	public ThresholdEntityTracker(int id) {
		super(id);
	}
	
}
