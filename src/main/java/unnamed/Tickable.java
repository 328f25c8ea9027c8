/*
 * Declares a single tick method taking no arguments and returning nothing.
 */
package unnamed;

public interface Tickable {
    public void tick();
}
