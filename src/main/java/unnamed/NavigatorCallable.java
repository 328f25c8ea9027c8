package unnamed;

import java.util.concurrent.Callable;

class NavigatorCallable implements Callable {

	final GameClient outer;

	NavigatorCallable(GameClient outer1) {
		this.outer = outer1;
	}

	public String describe() {
		// The current section is queried only while the profiler is enabled.
		return this.outer.profiler.enabled ? this.outer.profiler.getCurrentSection()
				: "N/A (disabled)";
	}

	@Override
	public Object call() {
		return this.describe();
	}

}
