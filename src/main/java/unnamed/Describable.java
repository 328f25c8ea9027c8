/*
 * Declares one method, describe, that returns a String for the implementing object.
 */
package unnamed;

public interface Describable {
    String describe();
}
