package unnamed;

/**
 * The wooden button.
 */
public class WoodButtonBlock extends StoneButtonBlock {
    public WoodButtonBlock() {
        super(true);
    }
}
