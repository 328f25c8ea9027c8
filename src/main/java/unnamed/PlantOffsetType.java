/*
 * Values returned by getOffsetType; FlowerBlock returns XZ.
 */
package unnamed;

public enum PlantOffsetType {
    NONE,
    XZ,
    XYZ;

    private PlantOffsetType() {
    }
}
