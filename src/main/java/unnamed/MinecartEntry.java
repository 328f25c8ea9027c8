/*
 * Pairs an entity type name with a property compound and a weight, read from and written back to a
 * compound under the keys Properties, Type and Weight.
 */
package unnamed;

public class MinecartEntry
        extends WeightedItem {
    final NbtCompound properties;
    final String type;
    final World parent;

    public MinecartEntry(World parent,
            NbtCompound compound) {
        this(parent, compound.getCompound("Properties"), compound.getString("Type"), compound.getInt("Weight"));
    }

    public MinecartEntry(World parent,
            NbtCompound compound, String s) {
        // Defaults the weight to 1.
        this(parent, compound, s, 1);
    }

    private MinecartEntry(World parent,
            NbtCompound properties, String type, int i) {
        super(i);
        this.parent = parent;
        // The generic name "Minecart" is replaced by the name MinecartType.byName gives for the
        // properties' integer Type, or by "MinecartRideable" when there are no properties.
        if (type.equals("Minecart")) {
            if (properties != null) {
                type = MinecartType.byName(properties.getInt("Type")).getName();
            } else {
                type = "MinecartRideable";
            }
        }
        this.properties = properties;
        this.type = type;
    }

    public NbtCompound toTag() {
        NbtCompound compound;
        (compound = new NbtCompound()).put("Properties", properties);
        compound.put("Type", type);
        compound.put("Weight", weight);
        return compound;
    }
}
