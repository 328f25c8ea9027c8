package unnamed;

/** How an explosion acts on the entities it reaches. */
public class ExplosionHelper {
    /**
     * How hard the blast pushes the entity, for how much of it the blast reaches: nothing here
     * lessens it, so it is that share itself.
     */
    public static double getImpact(Entity entity, double exposure) {
        return exposure;
    }
}
