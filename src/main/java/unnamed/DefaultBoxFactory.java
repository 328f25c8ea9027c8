/*
 * Makes a Box from the part given as material and the six corner coordinates, dropping the int
 * arguments.
 */
package unnamed;

public class DefaultBoxFactory implements BoxFactory {
    @Override
    public Shape create(int i, ModelPart material, double v, double v1, double v2, double x1, double y1, double z1, int... ints) {
        return new Box(material, v, v1, v2, x1, y1, z1);
    }
}
