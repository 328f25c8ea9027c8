package unnamed;

/** The item of a minecart of one type, which a dispenser sets on a rail. */
public class MinecartItem extends Item {
    /** The type of minecart the item makes. */
    public final MinecartType rowCount;

    public MinecartItem(MinecartType type) {
        this.rowCount = type;
    }
}
