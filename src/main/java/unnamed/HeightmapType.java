package unnamed;

/**
 * The kinds of height map a WorldReader can be asked for; no caller names one yet.
 */
public enum HeightmapType {
}
