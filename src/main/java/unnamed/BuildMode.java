/*
 * Four build modes; no other code is shown here that reads them.
 */
package unnamed;

public enum BuildMode {
    PACKET,
    GROUND,
    JUMPS, COMBINED
}
