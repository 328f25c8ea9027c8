package unnamed;

import com.google.common.base.Predicate;

public final class EntityFilters {
    /**
     * One shared instance of each filter, created when this class loads.
     */
    public static final Predicate activeFilter = new AlivePredicate();
    public static final Predicate inactiveFilter = new AliveUnmountedPredicate();
    public static final Predicate primaryFilter = new PrimaryPredicate();
    public static final Predicate secondaryFilter = new SecondaryPredicate();

    /** The entities a target search may pick: all but spectating players. */
    public static final Predicate SELECTABLE = secondaryFilter;
}
