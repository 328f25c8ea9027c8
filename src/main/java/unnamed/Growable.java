package unnamed;

/**
 * A block that bone meal makes grow (saplings, crops, grass, mushrooms, cocoa, tall plants). The
 * blocks name the three steps in more than one way; each spelling falls through to the next, so
 * overriding any one of them is enough.
 */
public interface Growable {
    /**
     * Whether the block can grow further at all.
     */
    default boolean canGrow(World worldIn, BlockPos pos, BlockState state, boolean isClient) {
        return this.canUseBonemeal(worldIn, pos, state, isClient);
    }

    default boolean canUseBonemeal(World worldIn, BlockPos pos, BlockState state, boolean isClient) {
        return true;
    }

    /**
     * Whether this use of bone meal takes effect.
     */
    default boolean canUseBonemeal(World worldIn, java.util.Random rand, BlockPos pos, BlockState state) {
        return this.shouldGrow(worldIn, rand, pos, state);
    }

    default boolean shouldGrow(World worldIn, java.util.Random rand, BlockPos pos, BlockState state) {
        return this.canBonemeal(worldIn, rand, pos, state);
    }

    default boolean canBonemeal(World worldIn, java.util.Random rand, BlockPos pos, BlockState state) {
        return true;
    }

    default void grow(World worldIn, java.util.Random rand, BlockPos pos, BlockState state) {
        this.performBonemeal(worldIn, rand, pos, state);
    }

    default void performBonemeal(World worldIn, java.util.Random rand, BlockPos pos, BlockState state) {
    }
}
