/*
 * Callback interface that receives a ResourceManager to act on.
 */
package unnamed;

public interface PackVisitor {

    void accept(ResourceManager resourcePack);
}
