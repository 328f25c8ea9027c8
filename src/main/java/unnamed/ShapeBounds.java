/*
 * Read-only view of a shape's position, solidity, light, bounds and colour.
 */
package unnamed;

public interface ShapeBounds {
    ResourceLocation getPos();

    boolean isSolid();

    int getLight();

    float getMinX();
    float getMinY();
    float getMinZ();

    float getMaxX();
    float getMaxY();

    AttenuationType getColor();
}
