package unnamed;

/**
 * The stone-like block a silverfish hides in; the same block kind as StoneBrickBlock.
 */
public class MonsterEggBlock extends StoneBrickBlock {
    public MonsterEggBlock() {
        super();
    }
}
