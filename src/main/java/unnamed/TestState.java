package unnamed;

/**
 * The states of the bandwidth test; Finished, Cancelled and Failed end it.
 */
public enum TestState {
    Uninitalized,
    Starting,
    ConnectingToServer,
    TestingServer,
    DoneTestingServer,
    Finished,
    Cancelling,
    Cancelled,
    Failed
}
