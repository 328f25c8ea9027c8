/*
 * Block-state particle whose motion is exactly the velocity passed in.
 */
package unnamed;

public class BlockDustParticle extends TerrainParticle {

    protected BlockDustParticle(World worldIn, double posXIn, double posYIn, double posZIn,
                               double xdIn, double ydIn, double zdIn, BlockState state) {
        super(worldIn, posXIn, posYIn, posZIn, xdIn, ydIn, zdIn, state);
        // Assigned after super, so these values replace whatever motion the superclass constructor
        // left.
        this.motionX = xdIn;
        this.motionY = ydIn;
        this.motionZ = zdIn;
    }
}
