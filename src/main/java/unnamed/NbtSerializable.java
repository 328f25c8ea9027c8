package unnamed;

/**
 * Objects written to, and created as, NBT tags through a Player.
 */
public interface NbtSerializable {
  void write(Player context);

  NbtCompound create(Player context);

  String[] getTagKeys();
}
