/*
 * When called, returns the string form of the owning client's info provider result, read fresh
 * each time.
 */
package unnamed;

import java.util.concurrent.Callable;

class DebugInfoCallable implements Callable {
	final GameClient owner;

	DebugInfoCallable(GameClient gameClient) {
		this.owner = gameClient;
	}

	public String getDebugInfo() {
		return this.owner.infoProvider.getInfo().toString();
	}

	@Override
	public Object call() {
		return this.getDebugInfo();
	}
}
