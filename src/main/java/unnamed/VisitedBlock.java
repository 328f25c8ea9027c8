/*
 * Declares a distinct subtype of AbstractVisitable with no members of its own.
 */
package unnamed;

public class VisitedBlock extends AbstractVisitable {
}
