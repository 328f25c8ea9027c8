package unnamed;

/** The layer a block is drawn in. */
public enum RenderLayer {
    SOLID,
    CUTOUT_MIPPED,
    CUTOUT,
    TRANSLUCENT
}
