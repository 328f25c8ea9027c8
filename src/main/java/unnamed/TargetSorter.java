package unnamed;

import java.util.Comparator;

/** Orders entities by their distance from one entity, nearest first. */
public class TargetSorter implements Comparator<Entity> {
    private final Entity entity;

    public TargetSorter(Entity entity) {
        this.entity = entity;
    }

    @Override
    public int compare(Entity first, Entity second) {
        return Double.compare(this.entity.getDistanceSqToEntity(first), this.entity.getDistanceSqToEntity(second));
    }
}
