package unnamed;

public class FlaggedBoxFactory implements BoxFactory {
    @Override
    public Shape create(int quadCount, ModelPart material, double x1, double y1, double z1, double x2, double y2, double z2, int... flags) {
        // Ignores quadCount; the box takes only material and both corners.
        Box box = new Box(material, x1, y1, z1, x2, y2, z2);
        // fixed flag set, independent of the passed flags
        box.setFlags(144);
        return box;
    }
}
