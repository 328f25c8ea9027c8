package unnamed;

public interface NamedNode {

    String getName();

    ChildNode getChild();

    void setChild(ChildNode fieldType);

    boolean check(int value, String prefix);

    Snapshot copy();

    Owner getOwner();

    World isEnabled();

    Subject getDefault();

    boolean isExtended();

    void apply(Property value, int level);

}
