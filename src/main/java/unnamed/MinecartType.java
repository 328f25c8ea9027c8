package unnamed;

/**
 * The kinds of minecart. The network id is the constant's position; the name is the one the cart
 * is saved and spawned under.
 */
public enum MinecartType {
    RIDEABLE("MinecartRideable"),
    CHEST("ChestBlockEntity"),
    SPAWNER("MinecartSpawner"),
    COMMAND_BLOCK("MinecartCommandBlock");

    private final String name;

    MinecartType(String name) {
        this.name = name;
    }

    public int getNetworkID() {
        return this.ordinal();
    }

    public String getName() {
        return this.name;
    }

    /** The kind with the given network id; an unknown id gives the rideable cart. */
    public static MinecartType byNetworkID(int id) {
        return id >= 0 && id < values().length ? values()[id] : RIDEABLE;
    }

    public static MinecartType byName(int id) {
        return byNetworkID(id);
    }
}
