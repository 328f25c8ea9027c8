package unnamed;

class PingStatusHandler implements StatusHandler {

	final Pinger gStr;
	private final PingInfo text;
	private final PingConnection watchdog;
	private final String id;
	/**
	 * Set once a status response arrives. After that, errors are no longer logged as ping
	 * failures.
	 */
	private boolean callafter;
	
	PingStatusHandler(Pinger c, PingInfo p, PingConnection d, String id) {
		this.gStr = c;
		this.text = p;
		this.watchdog = d;
		this.id = id;
		this.callafter=false;
	}
	
	@Override
	public void onEnter(StatusResponse i) {
		StatusInfo systems = i.getStatus();
		// Only replaces the text when details are present; otherwise the earlier text is kept.
		if (systems.getDetails()!=null) this.text.text = String.valueOf(systems.getDetails().getCount());
		this.watchdog.send(new PingRequest(TimeSource.currentTime()));
		this.callafter=true;
	}

	@Override
	public void onFinish(PongResponse i) {
		// The pong reply ends the exchange by closing the connection.
		this.watchdog.disconnect(new PlainText("Finished"));
	}

	@Override
	public void onError(ErrorReason i) {
		if (!this.callafter) Pinger.LOGGER.error("Can't ping "+this.id+": "+i.getMessage());
	}

}
