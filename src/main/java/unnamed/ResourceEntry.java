/*
 * Holds a block position, a block state and a resource filter together, each in a final field set
 * once by the constructor.
 */
package unnamed;

class ResourceEntry {

    public final BlockPos location;
    public final BlockState packLocator;
    public final ResourceFilter filter;

    public ResourceEntry(BlockPos location, BlockState packLocator, ResourceFilter filter) {
        this.location = location;
        this.packLocator = packLocator;
        this.filter = filter;
    }
}
