package unnamed;

import java.util.Collection;

/**
 * A node in a tree; isSameNode compares by identity, not by content.
 */
public abstract class AbstractTreeNode {
  public boolean isSameNode(final AbstractTreeNode other) {
    // A null node never matches, even though the identity test alone would give the same answer.
    if (other == null) return false;
    return (this == other);
  }

  public abstract String getName();

  public abstract String resolve(String paramString);

  public abstract boolean isVisible();

  public abstract boolean isEnabled();

  public abstract NodeContainer getParent();
  
  public abstract Collection getChildren();
  
  public abstract NodeContainer getRoot();
}
