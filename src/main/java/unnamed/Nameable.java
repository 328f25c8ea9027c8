/*
 * Exposes a name, a ChatComponent through getSurfaceBlock, and whether the name is custom.
 */
package unnamed;

public interface Nameable {
    String getName();

    ChatComponent getSurfaceBlock();

    boolean hasCustomName();
}
