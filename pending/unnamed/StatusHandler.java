package unnamed;

/**
 * Receives the status reply first and then the pong reply.
 */
public interface StatusHandler extends ConnectionHandler {

	void onEnter(StatusResponse event);
	
	void onFinish(PongResponse event);

}
