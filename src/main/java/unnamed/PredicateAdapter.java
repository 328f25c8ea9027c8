package unnamed;

import com.google.common.base.Predicate;

/** Tests a LazyBlockValue by the block state it holds, with a predicate on block states. */
public class PredicateAdapter implements Predicate {
    private final Predicate predicate;

    public PredicateAdapter(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean apply(Object value) {
        return value != null && this.predicate.apply(((LazyBlockValue) value).getValue());
    }
}
