package unnamed;

/**
 * The ways the phase module can move the player through blocks.
 */
public enum PhaseMode {
    NewClip,
    NoClip,
    Spartan,
    Motion,
    Spider,
    Skip,
    Vanilla,
    Normal,
    Weird,
    Silent,
    vPhase
}
