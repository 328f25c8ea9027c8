package unnamed;

/**
 * Same border with its centre divided by 8; an overworld centre x of 800 becomes 100.
 */
class NetherWorldBorder extends WorldBorder
{
    final NetherProvider provider;

    NetherWorldBorder(NetherProvider provider) {
        this.provider = provider;
    }

    /** Returns the center's x coordinate scaled down by 8. */
    @Override
    public double getCenterX() {
        return super.getCenterX() / 8.0D;
    }

    /** Returns the center's z coordinate scaled down by 8. */
    @Override
    public double getCenterZ() {
        return super.getCenterZ() / 8.0D;
    }
}
