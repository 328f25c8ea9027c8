package unnamed;

/**
 * Mutable holder; index starts at 0 and target at null until set.
 */
public class SlotBinding {
	private int index;
	private SlotTarget target;

	public int getIndex() {
		return this.index;
	}

	public void setIndex(final int index) {
		this.index = index;
	}

	public SlotTarget getTarget() {
		return this.target;
	}

	public void setTarget(final SlotTarget target) {
		this.target = target;
	}
}
