/*
 * Drives one status ping over a connection. On the status reply it stores the detail count as
 * text, if details are present, and hands over the status. It then sends a ping stamped with the
 * current time. On the pong it records the elapsed time and disconnects. Errors are recorded only
 * if they come before the reply.
 */
package unnamed;

class PingStatusHandler implements StatusHandler {

	final ServerPinger gStr;
	private final PingInfo text;
	private final Connection watchdog;
	private final String id;
	/**
	 * Set once the reply is handled, so a later disconnect, including its own Finished one, is not
	 * logged or recorded as unreachable.
	 */
	private boolean callafter;
	
	PingStatusHandler(ServerPinger c, PingInfo p, Connection d, String id) {
		this.gStr = c;
		this.text = p;
		this.watchdog = d;
		this.id = id;
		this.callafter=false;
	}
	
	@Override
	public void onEnter(StatusResponsePacket i) {
		SlotHolder systems = i.getStatus();
		if (systems.getDetails()!=null) this.text.text = String.valueOf(systems.getDetails().getCount());
		this.text.setStatus(systems);
		this.watchdog.send(new StatusPingPacket(TimeSource.currentTime()));
		this.callafter=true;
	}

	@Override
	public void onFinish(StatusPongPacket i) {
		this.text.setPing(TimeSource.currentTime() - i.getTime());
		this.watchdog.disconnect(new TextComponent("Finished"));
	}

	@Override
	public void onError(ChatComponent i) {
		if (!this.callafter) ServerPinger.LOGGER.error("Can't ping "+this.id+": "+i.getMessage());
		if (!this.callafter) this.text.setUnreachable(i.getMessage());
	}

}
