package unnamed;

/**
 * A tree node that other nodes hang from: the parent and the root of a node are containers.
 */
public abstract class NodeContainer extends AbstractTreeNode {
}
