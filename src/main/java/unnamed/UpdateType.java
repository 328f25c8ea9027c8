/*
 * Three update kinds with no data attached to any constant.
 */
package unnamed;

public enum UpdateType {

    IMMEDIATE ("IMMEDIATE", 0),
    QUEUED ("QUEUED", 1),
    CHECK ("CHECK", 2);

    private UpdateType(final String enumName, final int enumOrdinal) {
    }
}
