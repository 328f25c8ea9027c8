package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Maps;

import java.util.Map;

/** Matches the states of one block whose properties pass the tests added with where. */
public class BlockStatePredicate implements Predicate {
    private final Block block;
    private final Map<Property2, Predicate> tests = Maps.newHashMap();

    private BlockStatePredicate(Block block) {
        this.block = block;
    }

    public static BlockStatePredicate of(Block block) {
        return new BlockStatePredicate(block);
    }

    /** Adds a test on one property's value. */
    public BlockStatePredicate where(Property2 property, Predicate test) {
        this.tests.put(property, test);
        return this;
    }

    @Override
    public boolean apply(Object input) {
        if (!(input instanceof BlockState) || ((BlockState) input).getBlock() != this.block) {
            return false;
        }
        BlockState state = (BlockState) input;
        for (Map.Entry<Property2, Predicate> entry : this.tests.entrySet()) {
            if (!entry.getValue().apply(state.getValue(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    public boolean matches(BlockState state) {
        return this.apply(state);
    }
}
