package unnamed;

/**
 * Marks something that can be seen; {@link Targetable}, which extends it, marks what can also be
 * targeted. It declares no members.
 */
public interface Sightable {
}
