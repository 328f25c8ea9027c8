package unnamed;

class ConversionProgressListener implements StatusListener {

	/**
	 * Starts at construction time, so the first log line comes at least one second later.
	 */
	private long lastUpdate;
	final GameClient outer;

	ConversionProgressListener(GameClient outer1) {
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
	public void setProgress(int progress) {
		// Throttles logging to at most one progress line per second; other updates are dropped.
		if (System.currentTimeMillis() - this.lastUpdate >= 1000L) {
			this.lastUpdate = System.currentTimeMillis();
			GameClient.LOGGER.info(new StringBuilder("Converting... ").append(
					progress).append("%").toString());
		}

	}

	@Override
	public void finish() {
	}

	@Override
	public void setFooter(String footer) {
	}
}
