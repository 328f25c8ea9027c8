package unnamed;

/**
 * The stone-like block a silverfish hides in; the same block kind as StoneBrickBlock.
 */
public class MonsterEggBlock extends StoneBrickBlock {
    public MonsterEggBlock() {
        super();
    }

    /** The egg that looks like the given stone or brick state: the same variant. */
    public BlockState fromState(BlockState state) {
        return this.getDefaultState().withProperty(VARIANT, state.getValue(VARIANT));
    }

    public BlockState getDefault() {
        return this.getDefaultState();
    }
}
