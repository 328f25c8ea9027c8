/*
 * Formats the server's player list as current / capacity; players, and call hands that same string
 * to Callable users.
 */
package unnamed;

import java.util.concurrent.Callable;

class DashboardSummary implements Callable {
	final GameServer dashboard;

	DashboardSummary(GameServer dashboard) {
		this.dashboard = dashboard;
	}

	public String describe() {
		return dashboard.playerList.current() + " / " + dashboard.playerList.capacity() + "; " + dashboard.playerList.players;
	}

	@Override
	public Object call() {
		return describe();
	}
}
