package unnamed;

/**
 * Case numbers of BandwidthTest's switches over its state: Starting 1, DoneTestingServer 2,
 * ConnectingToServer 3, TestingServer 4, Cancelling 5, Uninitalized 6, Finished 7, Cancelled 8,
 * Failed 9.
 */
final class BandwidthTestSwitchMap {
    static final int[] stateCases = new int[TestState.values().length];

    static {
        stateCases[TestState.Starting.ordinal()] = 1;
        stateCases[TestState.DoneTestingServer.ordinal()] = 2;
        stateCases[TestState.ConnectingToServer.ordinal()] = 3;
        stateCases[TestState.TestingServer.ordinal()] = 4;
        stateCases[TestState.Cancelling.ordinal()] = 5;
        stateCases[TestState.Uninitalized.ordinal()] = 6;
        stateCases[TestState.Finished.ordinal()] = 7;
        stateCases[TestState.Cancelled.ordinal()] = 8;
        stateCases[TestState.Failed.ordinal()] = 9;
    }

    private BandwidthTestSwitchMap() {
    }
}
