package unnamed;

import java.util.function.Predicate;

/**
 * What chunk storage does to a state before storing it by id: a state the id map does not know
 * cannot be stored, so it is stored as its block's default state, keeping the value of the given
 * property when there is one.
 */
final class StateConversion {
    /** No property is carried over by default. */
    static final Property2 defaultProperty = null;

    static final Predicate<BlockState> requiresConversion = state -> Block.placeholderKey.getId(state) < 0;

    private StateConversion() {
    }

    static Object convert(BlockState state, Property2 keep) {
        BlockState converted = state.getBlock().getDefaultState();
        return keep == null ? converted : converted.withProperty(keep, state.getValue(keep));
    }
}
