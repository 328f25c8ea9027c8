package unnamed;

import com.google.common.base.Predicate;

public final class EntityFilters {
    /**
     * One shared instance of each filter, created when this class loads.
     */
    public static final Predicate activeFilter = new ActivePredicate();
    public static final Predicate inactiveFilter = new InactivePredicate();
    public static final Predicate primaryFilter = new PrimaryPredicate();
    public static final Predicate secondaryFilter = new SecondaryPredicate();
}
