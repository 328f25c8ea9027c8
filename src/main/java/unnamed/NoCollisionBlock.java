/*
 * A red sandstone variant that reports itself as not a full cube.
 */
package unnamed;

public class NoCollisionBlock extends BlockRedSandstone {
    @Override
    public boolean isFullCube()
    {
        return false;
    }
}
