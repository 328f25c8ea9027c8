package unnamed;

/**
 * A block that carries a tile entity (AbstractPlantBlock and the blocks built on it). The block
 * classes name the factory three ways; each spelling falls through to the next, so overriding any
 * one of them is enough.
 */
public interface PlantFeature {
    default TileEntity createNewTileEntity(World world, int meta) {
        return this.createTileEntity(world, meta);
    }

    default TileEntity createTileEntity(World world, int meta) {
        return this.createFeature(world, meta);
    }

    default TileEntity createFeature(World world, int meta) {
        return null;
    }
}
