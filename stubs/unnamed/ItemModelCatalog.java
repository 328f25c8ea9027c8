// Stand-in for the item model mesher, which maps items to their models: it holds nothing.
package unnamed;

/** The catalogue of item models that item variant providers are made for. */
public class ItemModelCatalog {
}
