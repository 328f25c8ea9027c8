package unnamed;

import java.util.HashSet;
import java.util.Set;

/** The entities the pointer is over, which the add-on's outlines mark in their own colour. */
public class HoverState {
    public static final Set<Entity> hoveredEntities = new HashSet<Entity>();
}
