package unnamed;

class ConversionProgressListener implements ProgressListener {

	/**
	 * Starts at construction time, so the first log line comes at least one second later.
	 */
	private long lastUpdate;
	final GameServer outer;

	ConversionProgressListener(GameServer outer1) {
		this.outer = outer1;
		this.lastUpdate = System.currentTimeMillis();
	}

	@Override
	public void showStatus(String displayName) {
	}

	@Override
	public void setTitle(String title) {
	}

	@Override
	public void setLoadingProgress(int progress) {
		// Throttles logging to at most one progress line per second; other updates are dropped.
		if (System.currentTimeMillis() - this.lastUpdate >= 1000L) {
			this.lastUpdate = System.currentTimeMillis();
			GameServer.LOGGER.info(new StringBuilder("Converting... ").append(
					progress).append("%").toString());
		}

	}

	@Override
	public void done() {
	}

	@Override
	public void setFooter(String footer) {
	}
}
