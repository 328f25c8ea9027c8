package unnamed;

public class ThresholdEntityTracker extends EntityTracker {
	
	public ThresholdEntityTracker(int minSize,
		TrackerProxy proxy,
		boolean inventory, int minSpace) {
		super(minSize, proxy, inventory, minSpace);
	}
	
	@Override
	public boolean canUnload() {
		return true;
	}
	
	@Override
	public boolean isAboveThreshold(int index, int total) {
		// Every index except the first counts as above the threshold; total is ignored.
		return index >= 1;
	}
	
}
