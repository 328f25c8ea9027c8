package unnamed;

import java.util.concurrent.Callable;

class DashboardSummary implements Callable {
	final Dashboard dashboard;

	DashboardSummary(Dashboard dashboard) {
		this.dashboard = dashboard;
	}

	public String describe() {
		// Current 3 and capacity 10 give "3 / 10; " followed by state.
		return dashboard.stats.current() + " / " + dashboard.stats.capacity() + "; " + dashboard.stats.state;
	}

	@Override
	public Object call() {
		return describe();
	}
}
