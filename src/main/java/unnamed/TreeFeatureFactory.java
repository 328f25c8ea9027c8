/*
 * Creates a tile entity for a world from an integer argument.
 */
package unnamed;

public interface TreeFeatureFactory {
	
	public TileEntity createFeature(World world, int dF);

}
