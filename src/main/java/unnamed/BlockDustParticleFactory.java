/*
 * Builds block dust particles from a block state id given as the first extra parameter. It returns
 * null, and so makes no particle, for blocks whose render type is -1.
 */
package unnamed;

public class BlockDustParticleFactory implements ParticleFactory {
    @Override
    public Particle createParticle(int particleID, World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int... parameters) {
        // Needs at least one parameter; an empty array throws ArrayIndexOutOfBoundsException here.
        BlockState iBlockState = Block.getStateById(parameters[0]);
        return iBlockState.getBlock().getRenderType() == -1 ? null
                : (new BlockDustParticle(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, iBlockState)).getParticle();

    }
}
