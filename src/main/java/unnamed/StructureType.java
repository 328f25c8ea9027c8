package unnamed;

/**
 * Names structure starts and pieces in saved chunks. A class is saved under its simple name and
 * loaded back by that name from this package.
 */
public class StructureType {
    public static String getId(StructureStart start) {
        return start.getClass().getSimpleName();
    }

    public static String getTypeId(StructurePiece piece) {
        return piece.getClass().getSimpleName();
    }

    /** Builds the piece a tag written by StructurePiece.writeToNBT describes, or null if its class is unknown. */
    public static StructurePiece load(NbtCompound tag, World world) {
        StructurePiece piece;
        try {
            java.lang.reflect.Constructor<?> constructor = Class.forName(StructureType.class.getPackage().getName() + "." + tag.getString("id")).getDeclaredConstructor();
            constructor.setAccessible(true);
            piece = (StructurePiece) constructor.newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
        piece.readFromNBT(world, tag);
        return piece;
    }

    public static StructurePiece load(Tag tag, World world) {
        return load((NbtCompound) tag, world);
    }
}
