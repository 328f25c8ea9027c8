package unnamed;

/**
 * The type and colour the first horse of a spawned group hands to the others.
 */
public class HorseGroupData implements SpawnData {
    public final int type;
    public final int variant;

    public HorseGroupData(int type, int variant) {
        this.type = type;
        this.variant = variant;
    }
}
