/*
 * Declares a name, a chat component child, a check against a value and prefix, a position, a
 * world, an entity and applying a stat.
 */
package unnamed;

public interface NamedNode {

    String getName();

    ChatComponent getChild();

    void setChild(ChatComponent fieldType);

    boolean check(int value, String prefix);

    BlockPos copy();

    Vec3 getOwner();

    World isEnabled();

    Entity getDefault();

    boolean isExtended();

    void apply(CommandStatType value, int level);

}
