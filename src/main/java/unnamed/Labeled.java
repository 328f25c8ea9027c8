/*
 * Exposes a text label paired with the entity it belongs to.
 */
package unnamed;

public interface Labeled {
    String getLabel();
    Entity getEntity();
}
