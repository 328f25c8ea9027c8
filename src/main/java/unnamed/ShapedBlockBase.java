/*
 * Subclass of StoneButtonBlock that only fixes the parent constructor argument to false.
 */
package unnamed;

public class ShapedBlockBase extends StoneButtonBlock {
    protected ShapedBlockBase() {
        super(false);
    }
}
