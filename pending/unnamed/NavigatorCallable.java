package unnamed;

import java.util.concurrent.Callable;

class NavigatorCallable implements Callable {

	final GameClient outer;

	NavigatorCallable(GameClient outer1) {
		this.outer = outer1;
	}

	public String describe() {
		// The navigator is queried only while the widget is enabled.
		return this.outer.widget.enabled ? this.outer.widget.navigator()
				: "N/A (disabled)";
	}

	@Override
	public Object call() {
		return this.describe();
	}

}
