package unnamed;

import java.util.EnumSet;
import java.util.Set;

/** The entity categories whose entities the add-on's outlines mark in their own colour. */
public class CategoryRegistry {
    public static final Set<EnumCreatureType> categories = EnumSet.noneOf(EnumCreatureType.class);

    /** Whether the category is marked; an entity of no category (null) never is. */
    public static boolean isInCategory(EnumCreatureType category) {
        return category != null && categories.contains(category);
    }
}
