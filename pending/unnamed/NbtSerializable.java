package unnamed;

/**
 * Objects written to, and created as, NBT tags through an NbtContext.
 */
public interface NbtSerializable {
  void write(NbtContext context);

  NbtTag create(NbtContext context);

  String[] getTagKeys();
}
