package unnamed;

/**
 * The dropper: PowerPropagator holds its logic (it moves items into the inventory in front, or
 * drops them).
 */
public class DropperBlock extends PowerPropagator {
    public DropperBlock() {
        super();
    }
}
