package unnamed;

public enum SpeedMode {
    OLD, HOP, SLOWHOP, YPORT, TRENDE, LONGHOP, LATEST;
}
